package app.convert;

/**
 * 订阅者标记接口
 */
public interface LogicCallback {
}
