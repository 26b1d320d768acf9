package app.ad.hook;

/**
 * The slot of a closed ad, as the ad hooks receive it; the hooks read nothing of it.
 */
public class AdSlot2 {
}
