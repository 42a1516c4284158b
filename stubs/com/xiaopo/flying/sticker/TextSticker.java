// Small replacement for the sticker view library, called by its obfuscated names: A text, B colour,
// C typeface, y() fits the sticker to its text, z text size in sp. It draws its text line by line.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextSticker extends Sticker {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float scaledDensity;
    private String text = "";
    private int width;
    private int height;

    public TextSticker(Context context) {
        this.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void A(String text) {
        this.text = text;
    }

    public void B(int color) {
        paint.setColor(color);
    }

    public void C(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void y() {
        float widest = 0;
        String[] lines = text.split("\n", -1);
        for (String line : lines) {
            widest = Math.max(widest, paint.measureText(line));
        }
        width = (int) Math.ceil(widest);
        height = (int) Math.ceil(lines.length * paint.getFontSpacing());
    }

    public void z(float size) {
        paint.setTextSize(size * scaledDensity);
        y();
    }

    int width() {
        return width;
    }

    int height() {
        return height;
    }

    void drawContent(Canvas canvas) {
        float baseline = -paint.ascent();
        for (String line : text.split("\n", -1)) {
            canvas.drawText(line, 0, baseline, paint);
            baseline += paint.getFontSpacing();
        }
    }
}
