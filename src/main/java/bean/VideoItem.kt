package bean

/**
 * A reward video of the free-time page: the hours it gives, whether it was claimed today, and its
 * status (1 claimed today, 2 the one to watch now, 3 waits for the ones before it).
 */
class VideoItem(val hours: Long, val claimed: Boolean, val status: Int)
