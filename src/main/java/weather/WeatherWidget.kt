package weather

import android.os.Bundle

/** A weather view placed on a home page; refresh loads the weather again. */
interface WeatherWidget {
    fun refresh(argument: Bundle?)
}
