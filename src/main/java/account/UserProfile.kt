package account

import core.UserAccount

/**
 * The signed-in user's profile as the VIP header shows it; held by core.UserAccount.
 */
object UserProfile {
    val nickname: String?
        get() = UserAccount.getInstance().nickName.takeIf { it.isNotEmpty() }

    val avatarUrl: String?
        get() = UserAccount.getInstance().avatarUrl.takeIf { it.isNotEmpty() }
}
