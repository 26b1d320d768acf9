/*
 * Plain holder for one recommendation; ContentCache reads only its description, for duplicate
 * filtering, and its type, for variety.
 */
package content.cache

class ContentItem {
    var type: Int = 1

    /**
     * 唯一标识
     */
    var description: String? = null

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 提示信息
     */
    var subtitle: String? = null

    /**
     * 图片地址
     */
    var imageUrl: String? = null

    /**
     * 按钮文案
     */
    var buttonText: String? = null

    /**
     * 标签
     */
    var tag: String? = null

    companion object
}
