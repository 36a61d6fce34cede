// Stand-in for the support library's RecyclerView: one holder per item of its adapter, in a row or a column.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    private a_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        layoutItems();
    }

    private void layoutItems() {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            w holder = adapter.a(this, 0);
            holder.position = position;
            adapter.a(holder, position);
            addView(holder.itemView);
        }
    }

    // Adapter
    public static abstract class a_2 {

        private RecyclerView recyclerView;

        // getItemCount
        public abstract int a();

        // onCreateViewHolder
        public abstract w a(ViewGroup parent, int viewType);

        // onBindViewHolder
        public abstract void a(w holder, int position);

        // notifyDataSetChanged
        public final void c() {
            if (recyclerView != null) recyclerView.layoutItems();
        }
    }

    // ViewHolder
    public static abstract class w {

        public final View itemView;
        private int position = -1;

        public w(View itemView) {
            this.itemView = itemView;
        }

        // getAdapterPosition
        public final int e() {
            return position;
        }
    }
}
