/*
 * Binds each language name to a row and keeps exactly one radio checked: the row whose position
 * equals the activity's selectedLanguage. That activity field is the only selection state; a tap
 * here writes it and every bind reads it back.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanex.paradise.R;
import com.prisanex.paradise.activities.ActivityLangeuge;

/**
 * The rows of the language list (list_item_language): each language's name with a radio mark on
 * the chosen one (ActivityLangeuge.selectedLanguage). A tap chooses that row; Done stores it.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    /**
     * names and codes are parallel arrays indexed by row position; only the overlap of the two is
     * listed.
     */
    public final Context context;
    public final ActivityLangeuge activity;
    public final String[] names;
    public final String[] codes;

    public LanguageAdapter(Context context, ActivityLangeuge activity, String[] names, String[] codes) {
        this.context = context;
        this.activity = activity;
        this.names = names;
        this.codes = codes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(names[position]);
        // Recomputed on every bind because a recycled holder still carries the previous row's
        // check.
        holder.radio.setChecked(position == activity.selectedLanguage);
        View.OnClickListener choose = v -> {
            // The position is read at tap time, not captured at bind, since rows may have shifted;
            // NO_POSITION means the holder is being removed.
            int chosen = holder.getAdapterPosition();
            if (chosen == RecyclerView.NO_POSITION) {
                return;
            }
            activity.selectedLanguage = chosen;
            // A full refresh rebinds every row, so the old check clears, e.g. selection 2, tap row
            // 4: rows 2 and 4 both redraw.
            notifyDataSetChanged();
        };
        holder.itemView.setOnClickListener(choose);
        // The radio gets the same listener so tapping it also moves the selection instead of only
        // toggling that button.
        holder.radio.setOnClickListener(choose);
    }

    @Override
    public int getItemCount() {
        // The shorter array wins, e.g. 5 names and 4 codes give 4 rows.
        return Math.min(names.length, codes.length);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final RadioButton radio;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvTitle);
            radio = itemView.findViewById(R.id.radio);
        }
    }
}
