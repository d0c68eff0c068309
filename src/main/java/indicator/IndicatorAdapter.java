package indicator;

/**
 * 标签指示器适配器的基类：标题与页面由子类持有
 */
public abstract class IndicatorAdapter {
}
