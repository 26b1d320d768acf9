/*
 * Maps a scene name to its container, activity and pause scene ids; any unknown name gets the
 * default triple.
 */
package app.fullscreenad

object SceneTripleProvider {
    /**
     * 场景名 → (容器, 页面, 暂停) 场景 id；-1 表示该位置不使用
     */
    @JvmStatic
    fun forScene(scene: String): Triple<Int, Int, Int> = when (scene) {
        "WECHAT_CLEAN" -> Triple(29, 30, 31)
        "DEFRAGMENTATION" -> Triple(32, 33, 34)
        "NET_ACCESS" -> Triple(35, 36, 37)
        "TAB_MINE" -> Triple(38, -1, -1)
        else -> Triple(22, 19, 16)
    }
}
