package bean

/** A claim of free acceleration time: when it was claimed (milliseconds) and the hours it gave. */
class TaskRecordItem(val time: Long, val hours: Long)
