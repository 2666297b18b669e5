package app.callbacks;

import android.view.View;

import com.calbetix.tvremote.universal.ui.activity.MainActivity;

import java.util.List;

/**
 * Shared stateless instance. Returning true consumes the long press, so Android delivers no click
 * for it.
 */
public final class ConsumeLongClickListener2 implements View.OnLongClickListener {
    public static final ConsumeLongClickListener2 INSTANCE = new ConsumeLongClickListener2();

    // Consumes the long press; the class list is only read.
    @Override
    public final boolean onLongClick(View it) {
        List<Class> activityClasses = MainActivity.activityClasses;
        return true;
    }
}
