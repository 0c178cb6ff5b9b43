package com.ld.cupidlove.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带标签的文本: a small tag (its own background and text colour) in front of the content, for
 * example the time of a news line.
 */
public class TagTextView extends AppCompatTextView {

    private int tagBackgroundId;

    private int tagTextColor = Color.WHITE;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagsBackgroundStyle(int drawableId) {
        // Both tag fields are read at draw time, so tags already set also change, though only on
        // their next redraw; nothing here invalidates.
        tagBackgroundId = drawableId;
    }

    public void setTagTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        tagTextColor = Color.parseColor(color);
    }

    public void setSingleTagAndContent(String tag, CharSequence content) {
        setText(buildTag(tag).append(content));
    }

    /**
     * The tag, then the content, then the drawable at the end.
     */
    public void setTagStartDrawbleEndContent(Context context, String tag, CharSequence content, int drawableId) {
        // The trailing space is the one character the drawable's span covers.
        SpannableStringBuilder builder = buildTag(tag).append(content).append(" ");
        Drawable drawable = context.getResources().getDrawable(drawableId);
        int size = (int) getTextSize();
        // The drawable is a square as large as the text size in pixels.
        drawable.setBounds(0, 0, size, size);
        builder.setSpan(new CenterImageSpan(drawable), builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }

    private SpannableStringBuilder buildTag(String tag) {
        SpannableStringBuilder builder = new SpannableStringBuilder(tag);
        builder.setSpan(new TagSpan(tag), 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The separating space lies outside the tag span, so it is drawn as plain text.
        return builder.append(" ");
    }

    /**
     * Draws its tag in the tag colour on the tag background, a little smaller than the content. It keeps the
     * tag itself: when the line is ellipsized the framework hands the span a copy with U+FFFC in its place.
     */
    private class TagSpan extends ReplacementSpan {

        /**
         * Half the view's text size at the time the span is made. A later text size change does
         * not resize existing tags.
         */
        private final int padding = (int) (getTextSize() / 2);

        private final String tag;

        TagSpan(String tag) {
            this.tag = tag;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Uses the same measure as draw, so the reserved width matches the drawn one. fm is
            // left untouched, so the line height stays that of the text.
            return (int) tagPaint(paint).measureText(tag) + padding * 2;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Paint tagPaint = tagPaint(paint);
            int width = (int) tagPaint.measureText(tag) + padding * 2;
            if (tagBackgroundId != 0) {
                // The background is loaded on every draw and spans the full line height, top to
                // bottom.
                Drawable background = getResources().getDrawable(tagBackgroundId);
                background.setBounds((int) x, top, (int) x + width, bottom);
                background.draw(canvas);
            }
            canvas.drawText(tag, x + padding, y, tagPaint);
        }

        private Paint tagPaint(Paint paint) {
            // A copy, so the line's shared paint keeps its size and colour for the content.
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(paint.getTextSize() * 0.85f);
            tagPaint.setColor(tagTextColor);
            return tagPaint;
        }
    }
}
