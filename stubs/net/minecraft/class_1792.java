// Stand-in for Minecraft, not the real thing.
package net.minecraft;

import java.util.function.Consumer;

/** An item, built from its settings. */
public class class_1792 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) {
        if (settings.key == null) {
            throw new IllegalStateException("Item id not set");
        }
        this.settings = settings;
    }

    /** Eating finished: one item of the stack is used up and the eater is fed. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_4174 food = settings.food;
        if (food != null) {
            stack.count--;
            user.foodLevel = Math.min(20, user.foodLevel + food.nutrition());
        }
        return stack;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
    }

    public interface class_9635 {
    }

    public static class class_1793 {
        public class_5321<class_1792> key;
        public int maxCount = 64;
        public class_4174 food;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }
    }
}
