/*
 * Stores recent queries as a JSON array of strings in SharedPreferences and lists them.
 * saveRecentSearch and loadRecentSearches work on the stored oldest-first order. reload takes a
 * fresh copy, reverses it and refreshes the cells, so the positions given to clickListener index
 * the newest-first items. Until prefs is set, loads return an empty list and saves are dropped.
 */
package com.prisanex.paradise.adapters;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisanex.paradise.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The recent searches, kept in prefs (PREF_RECENT_SEARCH) oldest first; the screen shows them
 * newest first and a click searches the query again.
 */
public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String KEY_RECENT = "recent_search";
    /**
     * Saving an eleventh query drops the oldest one.
     */
    public static final int MAX_RECENT = 10;

    public interface OnSuggestionClickListener {
        void onSuggestionClick(String query, int position);
    }

    public SharedPreferences prefs;
    public List<String> items = new ArrayList<>();
    public OnSuggestionClickListener clickListener;

    /** The saved queries, oldest first. */
    public List<String> loadRecentSearches() {
        List<String> list = null;
        if (prefs != null) {
            // A missing key reads as "[]", an empty list. A stored JSON null parses to null, which
            // the return below turns into an empty list.
            list = new Gson().fromJson(prefs.getString(KEY_RECENT, "[]"), new TypeToken<ArrayList<String>>() {
            }.getType());
        }
        return list != null ? list : new ArrayList<>();
    }

    /** Saves a query as the newest one; an earlier equal query is moved rather than repeated. */
    public void saveRecentSearch(String query) {
        if (prefs == null) return;
        List<String> list = loadRecentSearches();
        // The loop runs backwards so that removing by index skips nothing, and the match ignores
        // case. Example: [a, Cats, b] plus "cats" gives [a, b, cats].
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).equalsIgnoreCase(query)) list.remove(i);
        }
        list.add(query);
        while (list.size() > MAX_RECENT) list.remove(0);
        // apply writes in the background and leaves items untouched, so reload is needed to show
        // the change.
        prefs.edit().putString(KEY_RECENT, new Gson().toJson(list)).apply();
    }

    /** Reloads the list, newest first. */
    public void reload() {
        items = loadRecentSearches();
        // Reversing in place is fine because loadRecentSearches builds a new list on each call.
        Collections.reverse(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(items.get(position));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                // pos counts in newest-first order, the order items is shown in.
                clickListener.onSuggestionClick(items.get(pos), pos);
            }
        });
    }
}
