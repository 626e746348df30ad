package ru.noties.jlatexmath.android;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static int jlmv_alignHorizontal = 2130903657;
        public static int jlmv_alignVertical = 2130903658;
        public static int jlmv_background = 2130903659;
        public static int jlmv_latex = 2130903660;
        public static int jlmv_textColor = 2130903661;
        public static int jlmv_textSize = 2130903662;
    }
    public static final class id {
        private id() {}
        public static int center = 2131230835;
        public static int end = 2131230909;
        public static int start = 2131231171;
    }
    public static final class styleable {
        private styleable() {}
        public static int[] JLatexMathView = {0x7f030269, 0x7f03026a, 0x7f03026b, 0x7f03026c, 0x7f03026d, 0x7f03026e};
        public static int JLatexMathView_jlmv_alignHorizontal = 0;
        public static int JLatexMathView_jlmv_alignVertical = 1;
        public static int JLatexMathView_jlmv_background = 2;
        public static int JLatexMathView_jlmv_latex = 3;
        public static int JLatexMathView_jlmv_textColor = 4;
        public static int JLatexMathView_jlmv_textSize = 5;
    }
}
