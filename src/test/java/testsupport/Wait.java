package testsupport;

import android.os.Looper;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

public final class Wait {
    /** Real time for the network threads while the main looper runs, until done or about 5 s. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** ButterKnife's click gate reopens on a posted task, which an earlier test may have dropped. */
    public static void openClickGate() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
