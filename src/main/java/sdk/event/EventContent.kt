package sdk.event

/** The clean job event of EventBus (events.TaskEvent). */
typealias EventContent = events.TaskEvent
