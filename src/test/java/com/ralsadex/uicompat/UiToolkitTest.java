/*
 * Robolectric tests, with native graphics, for the TV widgets. They cover focus scaling and glow
 * on TCLButton, QR code rendering, the list switch driven by D-pad keys, glow type parsing,
 * PrivacyLayout placement, IconButton bold text, TCLItemProgress backgrounds and icon alpha,
 * TCLBalloon invalidation and the EASE_OUT interpolator. Each test builds a bare Activity and
 * constructs views in code, often with attributes from Robolectric's attribute-set builder.
 * Animations are checked after advancing the main looper clock through idle. Drawing is checked by
 * rendering into a bitmap, which NATIVE mode fills with real pixels.
 */
package com.ralsadex.uicompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.home.view.PrivacyLayout;
import com.ralsadex.common.view.IconButton;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.ff.component.animer.glow.view.GlowParam;
import com.ralsadex.qrcode.view.TCLQRCodeView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ScaleAnimationController;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiToolkitTest {

    /**
     * Advances the paused main looper's clock by millis, running the tasks and animation frames
     * due in that span; 1500 ms lets the focus animations finish.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** White pixels on screen: the focus border is white, drawn just outside the button. */
    private static int whitePixels(View screen) {
        // Renders the whole tree into an ARGB bitmap of the view's size and counts pixels exactly
        // equal to opaque white; the count only has to differ between focused and unfocused
        // states.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == Color.WHITE) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void focusedButtonScalesAndGlowsAndLosesItOnBlur() {
        // A TV has no touch mode: focus follows the remote.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Turns on breathing, enlargement on focus and a focus scale of 1.1.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.needBreath, "true")
                .addAttribute(R.attr.focusBigger, "true")
                .addAttribute(R.attr.focusScale, "1.1")
                .build();
        TCLButton button = new TCLButton(activity, attrs);
        button.setText("OK");
        button.setBackgroundColor(Color.DKGRAY);
        Button other = new Button(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(button, new LinearLayout.LayoutParams(300, 100));
        column.addView(other, new LinearLayout.LayoutParams(300, 100));
        // An 800 by 600 content area around the 300 by 100 buttons leaves room for a border drawn
        // outside the button.
        activity.setContentView(column, new FrameLayout.LayoutParams(800, 600));
        idle(100);

        // The button wraps itself in an AllCellsGlowLayout that becomes its parent, so the scale
        // is read from that wrapper rather than from the button.
        AllCellsGlowLayout glow = button.getMaskRelativeLayout();
        assertNotNull(glow);
        assertSame(glow, button.getParent());
        // Baseline taken before any focus.
        int unfocused = whitePixels(column);

        button.requestFocus();
        idle(1500);
        // After focus the wrapper's scale reaches 1.1 within 0.01, and the white border changes
        // the pixel count.
        assertEquals(1.1f, glow.getScaleX(), 0.01f);
        assertNotEquals(unfocused, whitePixels(column));

        // Moving focus to the plain button must restore scale 1.0 and exactly the baseline count,
        // so no glow remains.
        other.requestFocus();
        idle(1500);
        assertEquals(1.0f, glow.getScaleX(), 0.01f);
        assertEquals(unfocused, whitePixels(column));
    }

    @Test
    public void qrCodeViewDrawsACodeThatDecodesToItsText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TCLQRCodeView view = new TCLQRCodeView(activity);
        String text = "https://example.org/share?code=TV-4711";
        view.setQrCode(text);

        // The image view holds a BitmapDrawable; its pixels are copied row by row, with stride
        // equal to the width, and decoded with ZXing, and the result must match the input text
        // exactly.
        Bitmap bitmap = ((BitmapDrawable) view.getQrCodeImageView().getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(text, new QRCodeReader().decode(binary).getText());
    }

    @Test
    public void listSwitchStepsWithTheRemoteAndReportsEachStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TCLListSwitch sw = new TCLListSwitch(activity);
        sw.setSelectList(Arrays.asList("Off", "On"));
        List<String> reported = new ArrayList<>();
        // Each change is recorded as "position:value".
        sw.setOnChangeValueListener((position, value) -> reported.add(position + ":" + value));

        // Right from Off gives On, right again wraps from the last entry to the first, and left
        // from Off wraps back to On; each step is reported once, so there are three entries and
        // the final position is 1.
        press(sw, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("On", sw.getTextContent().getText().toString());
        press(sw, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Off", sw.getTextContent().getText().toString());
        press(sw, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(Arrays.asList("1:On", "0:Off", "1:On"), reported);
        assertEquals(1, sw.getCurrentPosition());
    }

    /**
     * Sends a key down then a key up, as a remote press does; the assertions do not show which of
     * the two makes the step.
     */
    private static void press(View view, int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void glowTypeAttributeReachesTheLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.glow_type, "6")
                .build();
        // The integer attribute value 6 is expected to become GlowParam.Poster.
        assertEquals(GlowParam.Poster, new AllCellsGlowLayout(activity, attrs).getGlowTypeParam());
    }

    @Test
    public void privacyLayoutPutsTheImageAfterTheTextOnItsFirstMeasure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyLayout layout = new PrivacyLayout(activity);
        TextView text = new TextView(activity);
        text.setText("Privacy notice");
        layout.addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View image = new View(activity);
        layout.addView(image, new ViewGroup.LayoutParams(30, 30));

        // At most 1000 px wide with unbounded height, so the text fits on one line; after one
        // measure and layout the mode is 1 and the image starts at the text's measured width,
        // within 1 px.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        assertEquals(1, layout.layoutMode);
        assertEquals(text.getPaint().measureText("Privacy notice"), image.getLeft(), 1f);
    }

    @Test
    public void focusedIconButtonShowsItsTextBold() {
        // Without touch mode, requestFocus gives the button focus as a remote would.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ibText, "Search")
                .addAttribute(R.attr.ibTextBold, "true")
                .build();
        IconButton button = new IconButton(activity, attrs);
        LinearLayout column = new LinearLayout(activity);
        column.addView(button, new LinearLayout.LayoutParams(300, 100));
        activity.setContentView(column);
        idle(100);

        button.requestFocus();
        // The focused look uses fake bold on the text paint rather than a bold typeface.
        assertTrue(button.getTvDes().getPaint().isFakeBoldText());
    }

    @Test
    public void itemProgressRowKeepsItsDisabledAndNoFocusLookWhenPlaced() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TCLItemProgress disabled = new TCLItemProgress(activity);
        disabled.setEnabled(false);
        disabled.setItemPosition(1);
        // A disabled row at position 1 gets a solid background of white at alpha 0x0D.
        assertEquals(0x0DFFFFFF, backgroundColor(disabled));

        TCLItemProgress noFocus = new TCLItemProgress(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.focusDisabled, "true")
                .addAttribute(R.attr.itemPosition, "1")
                .build());
        // Records the colour produced from the attributes; applying the same position again must
        // leave it unchanged.
        int built = backgroundColor(noFocus);
        noFocus.setItemPosition(1);
        assertEquals(built, backgroundColor(noFocus));
    }

    @Test
    public void itemProgressIconLosesItsDisabledDimWhenEnabledAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TCLItemProgress row = new TCLItemProgress(activity);
        row.setLeftIconDrawable(new ColorDrawable(Color.WHITE));
        row.setEnabled(false);
        row.setEnabled(true);
        // After disabling and enabling again, the icon alpha must be exactly 0.6, with no
        // tolerance.
        assertEquals(0.6f, row.getLeftIcon().getAlpha(), 0f);
    }

    @Test
    public void balloonRedrawsWhenItsArrowMoves() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TCLBalloon balloon = new TCLBalloon(activity);
        // Measures, lays out and draws once at 200 by 100 so the view is clean; moving the arrow
        // must then mark it dirty.
        balloon.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        balloon.layout(0, 0, 200, 100);
        balloon.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        balloon.setPosition(2);
        assertTrue(balloon.isDirty());
    }

    private static int backgroundColor(View view) {
        // The background must be a GradientDrawable; its colour for the default state is returned.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void easeOutGivesTheSameValueWhenTheInputGoesBack() {
        // Calls at 0.2, then 0.8, then 0.2 again must return identical values, so the
        // interpolator's output cannot depend on earlier inputs.
        float early = ScaleAnimationController.EASE_OUT.getInterpolation(0.2f);
        ScaleAnimationController.EASE_OUT.getInterpolation(0.8f);
        assertEquals(early, ScaleAnimationController.EASE_OUT.getInterpolation(0.2f), 0f);
    }
}
