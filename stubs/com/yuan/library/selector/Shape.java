// Stand-in for SelectorDrawable (com.yuan.library.selector, not served by any registry): only the members this app calls.
package com.yuan.library.selector;

import android.graphics.drawable.GradientDrawable;

/**
 * A rounded rectangle with an optional stroke: one corner size for all corners, or, when that is
 * 0, a size per corner.
 */
public class Shape {
    private final ShapeBuilder builder;

    private Shape(ShapeBuilder builder) {
        this.builder = builder;
    }

    GradientDrawable createDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        if (builder.corner != 0) {
            drawable.setCornerRadius(builder.corner);
        } else {
            drawable.setCornerRadii(new float[]{builder.leftTopCorner, builder.leftTopCorner, builder.rightTopCorner, builder.rightTopCorner,
                    builder.rightBottomCorner, builder.rightBottomCorner, builder.leftBottomCorner, builder.leftBottomCorner});
        }
        if (builder.strokeWidth > 0) {
            drawable.setStroke(builder.strokeWidth, builder.strokeColor);
        }
        return drawable;
    }

    public static class ShapeBuilder {
        private int corner;
        private int leftTopCorner;
        private int rightTopCorner;
        private int leftBottomCorner;
        private int rightBottomCorner;
        private int strokeColor;
        private int strokeWidth;

        public ShapeBuilder corner(int corner) {
            this.corner = corner;
            return this;
        }

        public ShapeBuilder leftTopCorner(int corner) {
            leftTopCorner = corner;
            return this;
        }

        public ShapeBuilder rightTopCorner(int corner) {
            rightTopCorner = corner;
            return this;
        }

        public ShapeBuilder leftBottomCorner(int corner) {
            leftBottomCorner = corner;
            return this;
        }

        public ShapeBuilder rightBottomCorner(int corner) {
            rightBottomCorner = corner;
            return this;
        }

        public ShapeBuilder strokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public ShapeBuilder strokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        Shape build() {
            return new Shape(this);
        }
    }
}
