/*
 * Draws a block of text as a sticker that can be moved on the sticker view, with an optional
 * outline and shadow. resizeText is the one place where sizes are worked out: it copies the fill
 * paint's size, typeface and spacing to the stroke paint, builds one layout for each paint at the
 * same width, and pads the box by the stroke width. draw then relies on those layouts and that
 * pad. Setters that change the shape of the text (text, alignment, spacing, stroke) only store the
 * value, so the caller must run resizeText before the next draw. Colour, shader and shadow change
 * only the paint, so they show on the next draw without it.
 */
package com.belrinia.logomakerfree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.xiaopo.flying.sticker.Sticker;

/**
 * A text sticker. Its size follows its text after resizeText. It draws the stroke round the
 * letters first, when setStroke gave it a width, then the letters in their colour or shader,
 * with the shadow of setShadowLayer, all at the sticker's alpha.
 */
public class MyTextSticker extends Sticker {
    /**
     * Fill paint and also the source of text size, typeface and letter spacing; resizeText copies
     * these to strokePaint, so set them here and never on strokePaint.
     */
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Outline paint; the constructor gives it STROKE style, and its width starts at 0, which means
     * no outline and no padding.
     */
    private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    /**
     * Both layouts are rebuilt together, at the same width, so the outline falls exactly over the
     * letters; the constructor's resizeText call makes sure they exist before any draw.
     */
    private StaticLayout layout, strokeLayout;
    /**
     * width and height are cached by resizeText and returned as the sticker's bounds; alpha is
     * applied only in draw, as a layer over fill and stroke together.
     */
    private int width, height, alpha = 255;

    public MyTextSticker(Context context) {
        // 32 sp converted to pixels at the screen's density, so the text is the same physical size
        // on every screen.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                context.getResources().getDisplayMetrics()));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Builds the layouts for the empty text now, so draw and the size getters work before any
        // setText.
        resizeText();
    }

    /**
     * Stores the text only; getWidth, getHeight and draw keep showing the old text until
     * resizeText runs.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        // Takes effect only at the next resizeText, because the alignment is baked into the
        // layouts.
        this.alignment = alignment;
    }

    /** A plain colour, in place of any gradient or texture. */
    public void setTextColor(int color) {
        paint.setShader(null);
        paint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        resizeText();
    }

    public void setShader(Shader shader) {
        // No resizeText is needed: the layout keeps this same paint object and reads the shader
        // each time it draws; setTextColor removes the shader again.
        paint.setShader(shader);
    }

    /** The shadow under the letters; a radius of 0 takes it away. */
    public void setShadowLayer(float radius, float dx, float dy, int color) {
        paint.setShadowLayer(radius, dx, dy, color);
    }

    /** Space between letters, in tenths of the text size. */
    public void setLetterSpace(float space) {
        // For example, a space of 3 becomes 0.3, which is 0.3 of the text size between letters;
        // resizeText must follow, since the width changes.
        paint.setLetterSpacing(space / 10f);
    }

    /** The stroke round the letters, of this colour and width; a width of 0 takes it away. */
    public void setStroke(int color, float width) {
        strokePaint.setColor(color);
        // Stored on the paint only; resizeText then adds the width to each side of the box and
        // draw shifts the text by the same amount.
        strokePaint.setStrokeWidth(width);
    }

    /** Fits the sticker to its text, stroke included, after a change. */
    public void resizeText() {
        // Copied here and not in each setter, so the stroke glyphs always match the fill glyphs at
        // the moment the layouts are built.
        strokePaint.setTextSize(paint.getTextSize());
        strokePaint.setTypeface(paint.getTypeface());
        strokePaint.setLetterSpacing(paint.getLetterSpacing());
        // The width of the widest line, rounded up so that the last glyph does not wrap onto a new
        // line; empty text measures 0, so it is raised to 1.
        int textWidth = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(text, paint)));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, textWidth)
                .setAlignment(alignment).setIncludePad(true).build();
        strokeLayout = StaticLayout.Builder.obtain(text, 0, text.length(), strokePaint, textWidth)
                .setAlignment(alignment).setIncludePad(true).build();
        // Whole pixels of margin on every side, for the part of the outline that spreads past the
        // glyph edges: a width of 3 gives pad 3, so the width grows by 6; a width of 2.5 rounds up
        // to 3.
        int pad = (int) Math.ceil(strokePaint.getStrokeWidth());
        width = textWidth + 2 * pad;
        height = layout.getHeight() + 2 * pad;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        // One layer for the whole sticker, so fill and stroke fade as one image and the outline
        // does not show through the letters where they overlap.
        canvas.saveLayerAlpha(null, alpha);
        // Must be worked out exactly as in resizeText, or the text would drift out of the box it
        // was measured for.
        float pad = (float) Math.ceil(strokePaint.getStrokeWidth());
        canvas.translate(pad, pad);
        // With no stroke width the outline layout is not drawn, so nothing is painted in the
        // stroke colour.
        if (pad > 0) {
            strokeLayout.draw(canvas);
        }
        // Drawn after the outline, so the letters cover its inner half.
        layout.draw(canvas);
        // The first restore closes the alpha layer and the second undoes the matrix and
        // translation; both are needed so that later stickers are not drawn through this
        // transform.
        canvas.restore();
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public MyTextSticker setAlpha(int alpha) {
        // Stored only and read in draw; 0 hides the sticker entirely, 255 is fully opaque.
        this.alpha = alpha;
        return this;
    }
}
