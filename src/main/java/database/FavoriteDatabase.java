/*
 * Keeps favourite wallpapers in a local SQLite table through one writable connection opened in the
 * constructor and shared by every query. The UNIQUE image_id column is the key for isFavorite,
 * removeFavorite and the replace done by addFavorite. toggleFavorite combines the check with an
 * add or a remove and reports the resulting state. Raising DATABASE_VERSION runs onUpgrade, which
 * rebuilds the table empty.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prisanex.paradise.models.Wallpaper;

/**
 * The favourite wallpapers, one row of tbl_favorite per img_id (column image_id). Columns keep
 * the names the favourites list reads: image_upload holds img_path, vid_url vid_path and tags
 * img_tags.
 */
public class FavoriteDatabase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "favorite.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_FAVORITE = "tbl_favorite";

    /**
     * Opened once here; getWritableDatabase runs onCreate on first use, so the table exists before
     * any method queries it.
     */
    public final SQLiteDatabase db;

    public FavoriteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // The UNIQUE constraint on image_id is what makes addFavorite's CONFLICT_REPLACE swap an
        // old row for a new one. id is AUTOINCREMENT, so the new row gets a higher id than any row
        // before it.
        database.execSQL("CREATE TABLE " + TABLE_FAVORITE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "image_id TEXT UNIQUE, "
                + "image_name TEXT, "
                + "image_upload TEXT, "
                + "image_url TEXT, "
                + "vid_url TEXT, "
                + "type TEXT, "
                + "resolution TEXT, "
                + "size TEXT, "
                + "mime TEXT, "
                + "views INTEGER, "
                + "downloads INTEGER, "
                + "featured TEXT, "
                + "tags TEXT, "
                + "category_id TEXT, "
                + "category_name TEXT, "
                + "last_update TEXT, "
                + "folder_name TEXT, "
                + "speed_division TEXT, "
                + "movements TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Every stored favourite is lost on an upgrade, because the table is dropped and recreated
        // empty.
        database.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE);
        onCreate(database);
    }

    public boolean isFavorite(String imgId) {
        // Only the row count matters. The try-with-resources block closes the cursor on every
        // path.
        try (Cursor cursor = db.rawQuery("SELECT id FROM " + TABLE_FAVORITE + " WHERE image_id = ?", new String[]{imgId})) {
            return cursor.getCount() > 0;
        }
    }

    /**
     * Stores the wallpaper; one already stored is replaced and moves to the top of the list.
     */
    public void addFavorite(Wallpaper wallpaper) {
        ContentValues values = new ContentValues();
        values.put("image_id", wallpaper.img_id);
        values.put("image_name", wallpaper.image_name);
        values.put("image_upload", wallpaper.img_path);
        values.put("image_url", wallpaper.image_url);
        values.put("vid_url", wallpaper.vid_path);
        values.put("type", wallpaper.type);
        values.put("resolution", wallpaper.resolution);
        values.put("size", wallpaper.size);
        values.put("mime", wallpaper.mime);
        values.put("views", wallpaper.views);
        values.put("downloads", wallpaper.downloads);
        values.put("featured", wallpaper.featured);
        values.put("tags", wallpaper.img_tags);
        values.put("category_id", wallpaper.category_id);
        values.put("category_name", wallpaper.category_name);
        values.put("last_update", wallpaper.last_update);
        values.put("folder_name", wallpaper.getFolder_name());
        // Speed divisions and movements are stored as the text the Wallpaper getters produce, so
        // any reader must parse that form back.
        values.put("speed_division", wallpaper.getSpeedDivisionsString());
        values.put("movements", wallpaper.getMovementsString());
        // On a duplicate image_id, SQLite deletes the existing row and inserts this one, so all
        // columns take the new values.
        db.insertWithOnConflict(TABLE_FAVORITE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeFavorite(Wallpaper wallpaper) {
        // Deleting an id that is not stored removes no rows and raises no error.
        db.delete(TABLE_FAVORITE, "image_id = ?", new String[]{wallpaper.img_id});
    }

    /**
     * Adds the wallpaper when it is not a favourite, removes it when it is; returns the new
     * state.
     */
    public boolean toggleFavorite(Wallpaper wallpaper) {
        // For example, a wallpaper already stored is deleted and false is returned; a second call
        // inserts it again and returns true.
        if (isFavorite(wallpaper.img_id)) {
            removeFavorite(wallpaper);
            return false;
        }
        addFavorite(wallpaper);
        return true;
    }
}
