package service;

/**
 * 共享的视频编辑服务
 */
public interface Service {
}
