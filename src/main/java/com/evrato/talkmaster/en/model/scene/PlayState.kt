package com.evrato.talkmaster.en.model.scene

/**
 * 播放状态
 */
enum class PlayState {
    IDLE,//初始化
    LOADING,//加载中
    PLAYING,//播放中
    COMPLETION,//播放完成
    /**
     * isFinish treats this like COMPLETION, so an aborted round still counts as finished.
     */
    RETRY,//播放中止
    PAUSE//播放暂停
}
