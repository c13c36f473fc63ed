package com.lms.customprogress;

public final class R {
    public static final class anim {
        public static final int spinner = 2131034123;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296325;
        public static final int activity_vertical_margin = 2131296326;
    }

    public static final class drawable {
        public static final int custom_progress_bg = 2130837641;
        public static final int spinner_0 = 2130837726;
        public static final int spinner_1 = 2130837727;
        public static final int spinner_10 = 2130837728;
        public static final int spinner_11 = 2130837729;
        public static final int spinner_2 = 2130837730;
        public static final int spinner_3 = 2130837731;
        public static final int spinner_4 = 2130837732;
        public static final int spinner_5 = 2130837733;
        public static final int spinner_6 = 2130837734;
        public static final int spinner_7 = 2130837735;
        public static final int spinner_8 = 2130837736;
        public static final int spinner_9 = 2130837737;
    }

    public static final class id {
        public static final int action_settings = 2131558722;
        public static final int message = 2131558563;
        public static final int spinnerImageView = 2131558562;
    }

    public static final class layout {
        public static final int activity_main = 2130968605;
        public static final int custom_progress = 2130968609;
    }

    public static final class menu {
        public static final int main = 2131623936;
    }

    public static final class string {
        public static final int action_settings = 2131165251;
        public static final int app_name = 2131165252;
        public static final int hello_world = 2131165277;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131361931;
        public static final int AppTheme = 2131361932;
        public static final int CustomProgress = 2131361981;
    }
}
