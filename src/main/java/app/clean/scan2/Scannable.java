package app.clean.scan2;

/**
 * 扫描器标记接口
 */
public interface Scannable {
}
