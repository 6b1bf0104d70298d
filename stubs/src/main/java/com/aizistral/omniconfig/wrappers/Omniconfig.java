// Stand-in for Omniconfig: a config parameter holding a percentage.
package com.aizistral.omniconfig.wrappers;

public class Omniconfig {
    public static class PerhapsParameter {
        private Perhaps value;

        public PerhapsParameter(double percentage) {
            this.value = new Perhaps(percentage);
        }

        public Perhaps getValue() {
            return value;
        }

        public void setValue(double percentage) {
            this.value = new Perhaps(percentage);
        }

        @Override
        public String toString() {
            return String.valueOf(value.asPercentage());
        }
    }

    public record Perhaps(double asPercentage) {
        public double asModifier() {
            return asPercentage / 100;
        }
    }
}
