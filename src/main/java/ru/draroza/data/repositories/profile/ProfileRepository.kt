/*
 * Declares the profile operations: loading the current user, loading another user by id, editing
 * details, address and avatar, resolving a name case, and deleting or restoring the account. All
 * of them return Observables of ReactiveData, and there is also a mutable current-user property.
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

interface ProfileRepository {

    /**
     * In the shown implementation this is lateinit and is assigned only when fetchUser emits an
     * Actual value, so reading it before that throws UninitializedPropertyAccessException.
     */
    var currentUser: User

    fun fetchUser(): Observable<ReactiveData<User>>
    fun deleteAccount(): Observable<ReactiveData<Response<Void>>>
    fun restoreAccount(): Observable<ReactiveData<Response<Void>>>
    fun fetchUserById(id: Int): Observable<ReactiveData<UserWrapper>>
    fun edit(request: UserEditRequest): Observable<ReactiveData<ProfileData>>
    fun updateAvatar(request: MultipartBody.Part): Observable<ReactiveData<ProfileData>>
    fun editAddress(request: AddressEditRequest): Observable<ReactiveData<Response<Void>>>
    fun fetchUserNameCase(request: ProfileNameCaseRequest): Observable<ReactiveData<ProfileData>>
}
