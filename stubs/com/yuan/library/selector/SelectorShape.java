// Stand-in for SelectorDrawable (com.yuan.library.selector, not served by any registry): only the members this app calls.
package com.yuan.library.selector;

/**
 * The colours of a selector's states, on one shape.
 */
public class SelectorShape {
    final int normalColor;
    final int pressColor;
    final int disableColor;
    final int selectColor;
    final int normalColorRes;
    final Shape shape;

    private SelectorShape(SelectorBuilder builder) {
        normalColor = builder.normalColor;
        pressColor = builder.pressColor;
        disableColor = builder.disableColor;
        selectColor = builder.selectColor;
        normalColorRes = builder.normalColorRes;
        shape = builder.shapeBuilder.build();
    }

    public static class SelectorBuilder {
        private int normalColor;
        private int pressColor;
        private int disableColor;
        private int selectColor;
        private int normalColorRes;
        private Shape.ShapeBuilder shapeBuilder = new Shape.ShapeBuilder();

        public SelectorBuilder normalColor(int color) {
            normalColor = color;
            return this;
        }

        public SelectorBuilder pressColor(int color) {
            pressColor = color;
            return this;
        }

        public SelectorBuilder disableColor(int color) {
            disableColor = color;
            return this;
        }

        public SelectorBuilder selectColor(int color) {
            selectColor = color;
            return this;
        }

        /**
         * A drawable resource for the normal state, used in place of normalColor when not 0.
         */
        public SelectorBuilder normalColorRes(int drawableRes) {
            normalColorRes = drawableRes;
            return this;
        }

        public SelectorBuilder shapeBuilder(Shape.ShapeBuilder shapeBuilder) {
            this.shapeBuilder = shapeBuilder;
            return this;
        }

        public SelectorShape build() {
            return new SelectorShape(this);
        }
    }
}
