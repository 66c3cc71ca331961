/*
 * Dagger singleton component for the presentation layer. It combines the presentation, network,
 * repository and cache modules and exposes member-injection methods for activities, an adapter,
 * and the edit-address presenter and view. Each inject call fills the target's @Inject fields from
 * these bindings. Singleton bindings are shared only within one built component object, which
 * PresoLayer holds. RepositoryModule and CacheModule also appear in AppComponent, but each
 * component keeps its own singleton instances. Every listed module takes a constructor argument,
 * so the builder must be given each module instance before build().
 */
package com.vellalix.missionapp.dagger

import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.availablemission.webview.AvailableMissionWVActivity
import com.vellalix.missionapp.presentation.clientmission.webview.ClientMissionWVActivity
import com.vellalix.missionapp.presentation.completedmission.client.CompletedClientMissionActivity
import com.vellalix.missionapp.presentation.completedmission.getty.CompletedGettyMissionActivity
import com.vellalix.missionapp.presentation.completedmissionlist.CompletedMissionListActivity
import com.vellalix.missionapp.presentation.completedmissionlist.CompletedMissionsAdapter
import com.vellalix.missionapp.presentation.editaddress.EditAddressPresenter
import com.vellalix.missionapp.presentation.editaddress.EditAddressView
import com.vellalix.missionapp.presentation.editprofile.EditProfileActivity
import com.vellalix.missionapp.presentation.explore.ExploreActivity
import com.vellalix.missionapp.presentation.explore.learnmore.ClientMissionLearnMoreActivity
import com.vellalix.missionapp.presentation.fullscreenmissionmap.FullScreenMissionMapActivity
import com.vellalix.missionapp.presentation.login.LoginActivity
import com.vellalix.missionapp.presentation.notifications.NotificationsActivity
import com.vellalix.missionapp.presentation.payout.PayoutActivity
import com.vellalix.missionapp.presentation.profile.ProfileActivity
import com.vellalix.missionapp.presentation.profile.badge.ProfileBadgeActivity
import com.vellalix.missionapp.presentation.resetpassword.ResetPasswordActivity
import com.vellalix.missionapp.presentation.signup.SignUpActivity

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
        modules = [
            PresoModule::class,
            DataModule::class,
            RepositoryModule::class,
            CacheModule::class])
interface PresoComponent {

    fun inject(baseActivity: BaseActivity)

    fun inject(availableMissionWVActivity: AvailableMissionWVActivity)

    fun inject(completedGettyMissionActivity: CompletedGettyMissionActivity)

    fun inject(notificationsActivity: NotificationsActivity)

    fun inject(clientMissionLearnMoreActivity: ClientMissionLearnMoreActivity)

    fun inject(completedClientMissionActivity: CompletedClientMissionActivity)

    /**
     * Dagger does not construct this adapter; the caller creates it and passes it in to have its
     * fields filled.
     */
    fun inject(completedMissionsAdapter: CompletedMissionsAdapter)

    fun inject(profileActivity: ProfileActivity)

    fun inject(fullScreenMissionMapActivity: FullScreenMissionMapActivity)

    fun inject(editProfileActivity: EditProfileActivity)

    fun inject(profileBadgeActivity: ProfileBadgeActivity)

    fun inject(payoutActivity: PayoutActivity)

    fun inject(loginActivity: LoginActivity)

    fun inject(signUpActivity: SignUpActivity)

    fun inject(completedMissionListActivity: CompletedMissionListActivity)

    fun inject(clientMissionWVActivity: ClientMissionWVActivity)

    fun inject(exploreActivity: ExploreActivity)

    /**
     * Presenters and views are injected the same way: the caller creates the object and then calls
     * inject on it.
     */
    fun inject(editAddressPresenter: EditAddressPresenter)

    fun inject(editAddressView: EditAddressView)

    fun inject(resetPasswordActivity: ResetPasswordActivity)
}
