// Stand-in for the discrete-scrollview widget's DiscreteScrollView.OnItemChangedListener (shrunk name e): told which
// item is centred once a scroll settles.
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

public interface e {
    void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition);
}
