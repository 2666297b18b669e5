package ads.interstitial.flow;

/**
 * getStrategy tests only AB_TEST; every other mode takes the percentage split.
 */
public enum StrategyMode {
    /** 三层兜底模式 */
    ONLY_3LAYERS, // 仅限三层模式

    /** AUTO加载模式 */
    ONLY_AUTO,

    /** AB_TEST模式 */
    AB_TEST, // 分类实验模式

    /** 自定义A、B占比模式 */
    BY_PERCENT // 占比模式
}
