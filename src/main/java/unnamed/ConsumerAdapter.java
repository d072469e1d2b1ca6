/*
 * Wraps a UnaryFunction so it can be registered as an Observer: accept hands the received data to
 * the action unchanged, and the variant code only decides which fragment class's FLAGS value is
 * read first. Variants 2 to 5 share one branch, and any value outside 0 to 6 goes straight to the
 * action through the default case.
 */
package unnamed;

import com.evrato.talkmaster.en.ui.fragment.home.MineFragment;
import com.evrato.talkmaster.en.ui.fragment.home.ScenarioFragment;
import com.evrato.talkmaster.en.ui.fragment.home.TranslateFragment;
import com.evrato.talkmaster.en.ui.fragment.home.ZoneFragment;

/**
 * 函子适配器
 */
public final class ConsumerAdapter implements Observer {
    /**
     * 区分回调来源的类型
     */
    public final int variant;

    /**
     * 实际的事件
     */
    public final UnaryFunction action;

    /**
     * 对外的构造实现
     *
     * @param action  接收外部函子的调用实现
     * @param variant 区分回调来源的类型
     */
    public ConsumerAdapter(UnaryFunction action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    /**
     * 实际的回调实现
     *
     * @param data 数据
     */
    @Override
    public void accept(Object data) {
        // Every branch ends with the same call and then returns, so the action runs exactly once
        // per accept call whatever the variant.
        switch (variant) {
            case 0: {
                int flags = MineFragment.FLAGS;
                action.invoke(data);
                return;
            }
            case 1: {
                int flags = ScenarioFragment.FLAGS;
                action.invoke(data);
                return;
            }
            case 2:
            case 3:
            case 4:
            case 5: {
                int flags = TranslateFragment.FLAGS;
                action.invoke(data);
                return;
            }
            case 6: {
                int flags = ZoneFragment.FLAGS;
                action.invoke(data);
                return;
            }
            default:
                action.invoke(data);
                return;
        }
    }

}
