// Stand-in for AutoConfig's ConfigEntry: config screen layout; the host has no screen.
package me.shedaniel.autoconfig.annotation;

public final class ConfigEntry {
    public @interface Category { String value(); }

    public @interface BoundedDiscrete { long min() default 0; long max(); }

    public static final class Gui {
        public @interface Tooltip { int count() default 1; }

        public @interface Excluded {}
    }
}
