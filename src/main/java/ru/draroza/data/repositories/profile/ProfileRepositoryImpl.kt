/*
 * Implements ProfileRepository by handing each call to its own source and using one threading rule
 * everywhere: subscribe on the io scheduler and deliver on the ui scheduler. fetchUser is the only
 * method with a side effect: it caches the loaded user in currentUser, which callers then read
 * directly. Nothing is fetched until a caller subscribes to a returned Observable.
 */
package ru.draroza.data.repositories.profile

import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.Response
import ru.draroza.data.models.address.AddressEditRequest
import ru.draroza.data.models.profile.ProfileData
import ru.draroza.data.models.profile.ProfileNameCaseRequest
import ru.draroza.data.models.user.User
import ru.draroza.data.models.user.UserEditRequest
import ru.draroza.data.models.user.UserWrapper
import ru.draroza.data.network.core.ReactiveData
import ru.draroza.data.sources.profile.accountDelete.ProfileAccountDeleteSource
import ru.draroza.data.sources.profile.accountRestore.ProfileAccountRestoreSource
import ru.draroza.data.sources.profile.addressEdit.ProfileAddressEditSource
import ru.draroza.data.sources.profile.nameCase.ProfileNameCaseSource
import ru.draroza.data.sources.profile.profile.ProfileSource
import ru.draroza.data.sources.profile.profileEdit.ProfileEditSource
import ru.draroza.data.sources.profile.profilePublic.ProfilePublicSource
import ru.draroza.data.sources.profile.profileUpdateAvatar.ProfileUpdateAvatarSource
import ru.draroza.mvi.SchedulersProvider

class ProfileRepositoryImpl(
    private val profileSource: ProfileSource,
    private val profileEditSource: ProfileEditSource,
    private val profilePublicSource: ProfilePublicSource,
    private val profileNameCaseSource: ProfileNameCaseSource,
    private val profileAddressEditSource: ProfileAddressEditSource,
    private val profileUpdateAvatarSource: ProfileUpdateAvatarSource,
    private val profileAccountDeleteSource: ProfileAccountDeleteSource,
    private val profileAccountRestoreSource: ProfileAccountRestoreSource,
    private val schedulersProvider: SchedulersProvider
) : ProfileRepository {

    /**
     * Holds the user from the most recent Actual emission of fetchUser. It has no initial value
     * and is never reset, so non-Actual emissions leave the previous user in place.
     */
    override lateinit var currentUser: User

    override fun fetchUser(): Observable<ReactiveData<User>> {
        // The key is User's fully qualified class name, ru.draroza.data.models.user.User, which is
        // the same key that deleteAccount and restoreAccount pass to their own sources.
        return profileSource.observe(User::class.java.name)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .doOnNext { data ->
                if (data is ReactiveData.Actual) {
                    this.currentUser = data.data
                }
            }
    }

    override fun deleteAccount(): Observable<ReactiveData<Response<Void>>> {
        // Takes no input from the caller; the fixed class-name key is the only argument, as in
        // restoreAccount.
        return profileAccountDeleteSource.observe(User::class.java.name)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun restoreAccount(): Observable<ReactiveData<Response<Void>>> {
        return profileAccountRestoreSource.observe(User::class.java.name)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun fetchUserById(id: Int): Observable<ReactiveData<UserWrapper>> {
        // The integer id itself is the key. The result is a UserWrapper rather than a User, so
        // currentUser is not updated here.
        return profilePublicSource.observe(id)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    override fun edit(request: UserEditRequest): Observable<ReactiveData<ProfileData>> {
        return profileEditSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * Takes a multipart part that is already built; building the file body and the form field name
     * is left to the caller.
     */
    override fun updateAvatar(request: MultipartBody.Part): Observable<ReactiveData<ProfileData>> {
        return profileUpdateAvatarSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * Returns a Response with no body, so callers can check the outcome but cannot read updated
     * profile data.
     */
    override fun editAddress(request: AddressEditRequest): Observable<ReactiveData<Response<Void>>> {
        return profileAddressEditSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }

    /**
     * Passes the name-case request through and yields ProfileData, the same result type as edit
     * and updateAvatar.
     */
    override fun fetchUserNameCase(request: ProfileNameCaseRequest): Observable<ReactiveData<ProfileData>> {
        return profileNameCaseSource.observe(request)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
    }
}
