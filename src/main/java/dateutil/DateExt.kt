package dateutil

import app.util.DateChecker
import java.util.Date

/**
 * Whether both dates fall on the same calendar day (app.util.DateChecker).
 */
fun Date.isSameDay(other: Date): Boolean = DateChecker.isSameDay(this, other)
