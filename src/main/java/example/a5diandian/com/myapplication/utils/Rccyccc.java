/*
 * Subclasses RecyclerView with only its three standard constructors and adds no behaviour, so it
 * acts exactly like a RecyclerView wherever it is used.
 */
package example.a5diandian.com.myapplication.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class Rccyccc extends RecyclerView {
    public Rccyccc(Context context) {
        super(context);
    }

    public Rccyccc(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Rccyccc(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
