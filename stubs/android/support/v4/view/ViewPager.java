// Stand-in for the support library's ViewPager: one page shown at a time, each page a fragment from its adapter.
package android.support.v4.view;

import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.a.r;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    private r adapter;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(r adapter) {
        this.adapter = adapter;
        FragmentTransaction transaction = adapter.fragmentManager.manager.beginTransaction();
        for (int position = 0; position < adapter.b(); position++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(generateViewId());
            addView(page);
            transaction.add(page.getId(), adapter.a(position));
        }
        transaction.commit();
        setCurrentItem(0);
    }

    public r getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        for (int position = 0; position < getChildCount(); position++) {
            getChildAt(position).setVisibility(position == item ? VISIBLE : GONE);
        }
    }
}
