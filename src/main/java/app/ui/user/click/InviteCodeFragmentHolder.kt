package app.ui.user.click

import com.jr.android.ui.user.UserFragment

/** The mine tab that its switch and dialogs act for. */
class InviteCodeFragmentHolder(val fragment: UserFragment)
