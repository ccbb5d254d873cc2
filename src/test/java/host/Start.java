package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.GARBERIA.app.telelatino.tv.Activities.CategoryActivity;
import com.GARBERIA.app.telelatino.tv.Activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: Robolectric hosts it, ConfigHost serves stubs/config.json, SplashActivity is
 * launched and each screen that opens is printed with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ConfigHost.serve(ConfigHost.stubConfig());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // The splash opens the categories 1.5 s after the config is stored.
        ConfigHost.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        CategoryActivity categories = Robolectric.buildActivity(CategoryActivity.class, next).setup().get();
        print(categories);
        // The list shows 3 s after its data arrive.
        ConfigHost.await(() -> categories.recyclerView.getVisibility() == View.VISIBLE);
        print(categories);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
