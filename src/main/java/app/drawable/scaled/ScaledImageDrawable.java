package app.drawable.scaled;

import app.canvas.CanvasState;
import app.layout.BoxIcon;
import app.layout.EmptyBox;
import app.layout.ExpressionNode;
import app.layout.LayoutBox;
import app.layout.ParsedExpression;
import app.layout.RenderEnvironment;
import app.layout.ScaledFont;
import app.render.ClearStateUpdate;
import app.render.ColorValue;
import app.render.DrawContext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Drawable that draws an optional background {@link Drawable} and, on top of it,
 * a laid-out {@link BoxIcon} painted through a {@link DrawContext}.
 * <p/>
 * The content is shrunk to fit the bounds if needed and centered along the
 * vertical (y) axis of the canvas. Horizontal alignment is given by the
 * gravity: {@link #ALIGN_START} (0), 1 for center or 2 for end.
 */
public final class ScaledImageDrawable extends Drawable {

    public static final int ALIGN_START = 0;

    public final @Nullable Drawable drawable;
    public final BoxIcon layout;
    public final DrawContext renderer;
    public final int intrinsicWidth;
    public final int intrinsicHeight;

    public final int gravity;

    /**
     * Lays the expression out once; the intrinsic size is fixed from then on, and the bounds start
     * at that size.
     */
    public ScaledImageDrawable(final Builder builder) {

        // configure the layout for this drawable
        final ParsedExpression pShape = new ParsedExpression(builder.name);
        final ColorValue pStyle = new ColorValue(builder.backgroundColor);
        
        // construct the layout and configure based on the provided values,
        // then set the bounds based on the intrinsic values
        final ScaledFont pTreatment = new ScaledFont(builder.scale);
        final RenderEnvironment pOptions = new RenderEnvironment(0, pTreatment);

        final ExpressionNode pBorders = pShape.root;
        // When the parsed expression has no root, a zero-sized box is used, so the intrinsic size
        // comes from the insets alone.
        final LayoutBox pOutline = pBorders == null ? new EmptyBox(0f, 0f, 0f, 0f) : pBorders.createBox(pOptions);
        layout = new BoxIcon(pOutline, builder.scale);
        layout.foreground = (pStyle);

        gravity = builder.gravity;
        drawable = builder.drawable;

        renderer = new DrawContext();

        final float pBoxWidth = pOutline.width;
        final float pScale = layout.size;
        final ClearStateUpdate pLayoutMargin = layout.insets;
        // Adding 0.99 before the int cast rounds up all but tiny fractions; e.g. width 10.2 at
        // scale 2 gives 20.4 + 0.99 = 21.39, cast to 21, plus insets.
        intrinsicWidth = (int) (pBoxWidth * pScale + 0.99 + pLayoutMargin.right + pLayoutMargin.left);
        // Height and depth are rounded up separately, so the sum can be one more than rounding
        // them together: with no insets, 3.1 and 2.1 at scale 1 give 4 + 3 = 7, not 6.
        intrinsicHeight = (int) (pOutline.height * pScale + 0.99 + pLayoutMargin.top) +
                (int) (pOutline.depth * pScale + 0.99 + pLayoutMargin.bottom);
        setBounds(0, 0, intrinsicWidth, intrinsicHeight);

    }

    @Override
    public void draw(final @NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        // Every translate and scale below is undone in the finally block, even if painting throws.
        final int saveCount = canvas.save();
        try {

            // draw the background drawable, if one was provided
            final Drawable pDrawable = drawable;
            if (pDrawable != null) {
                // The background is drawn before the translate and scale, so it keeps the bounds
                // given in onBoundsChange and is not shrunk with the content.
                pDrawable.draw(canvas);
            }

            // determine the scale on which this drawable actually is drawn
            int dx = 0;
            float dScale = 1f;
            final int canvasWidth = bounds.width();
            final int canvasHeight = bounds.height();
            // Content is only ever shrunk, never enlarged; when it fits, the scale stays 1.
            if (intrinsicWidth <= canvasWidth && intrinsicHeight <= canvasHeight) {
                dScale = 1f;
            }
            else {
                // Taking the smaller ratio keeps the aspect ratio; e.g. intrinsic 200x100 in
                // 100x100 bounds gives min(0.5, 1.0) = 0.5, drawn as 100x50.
                dScale = Math.min((canvasWidth) / (float) intrinsicWidth,
                        (canvasHeight) / (float) intrinsicHeight);
            }
            final int scaledWidth = (int) (intrinsicWidth * dScale + 0.5f);
            final int scaledHeight = (int) (intrinsicHeight * dScale + 0.5f);
            // The scaled height never exceeds the canvas height, so dy is never negative; integer
            // division drops an odd leftover pixel.
            final int dy = (canvasHeight - scaledHeight) / 2;

            // apply the requested horizontal alignment: 1 centers, 2 aligns
            // to the end, anything else keeps the start
            if (gravity == 1) {
                dx = (canvasWidth - scaledWidth) / 2;
            }
            else if (gravity == 2) {
                dx = canvasWidth - scaledWidth;
            }

            // if needed, translate the content
            if (dy != 0 || dx != 0) {
                // The translate comes before the scale so that dx and dy stay in canvas pixels
                // rather than scaled units.
                canvas.translate(dx, dy);
            }

            // if needed, shrink the content to fit the bounds
            if (Float.compare(dScale, 1.0f) != 0) {
                canvas.scale(dScale, dScale);
            }

            // draw the content
            renderer.canvas = canvas;
            // The canvas can differ between draw calls, so the renderer is pointed at the current
            // one each time.
            renderer.canvasState = new CanvasState(null, canvas);
            layout.paint(renderer);

        }
        finally {
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void setAlpha(final int alpha) {
        // ignored
    }

    @Override
    public void setColorFilter(@Nullable final ColorFilter pColorFilter) {
        // ignored
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public void onBoundsChange(final Rect newBounds) {
        // Keeps the background drawable's bounds matched to this drawable's bounds.
        super.onBoundsChange(newBounds);
        final Drawable pDrawable = drawable;
        if (pDrawable != null) {
            pDrawable.setBounds(newBounds);
        }
    }

    /**
     * Settings from which a {@link ScaledImageDrawable} is created.
     */
    public static final class Builder {

        public final String name;
        /**
         * Defaults to opaque black; the top byte is the alpha.
         */
        public int backgroundColor = 0xFF000000;
        public float scale;
        public Drawable drawable;
        public int gravity;

        public Builder(final String name) {
            this.name = name;
        }

    }

}
