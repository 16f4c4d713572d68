/*
 * Keeps the list of saved pictures and a load state for the screen that shows them.
 * getSavedImages, first run from init, sets LOADING, queries MediaStore on the IO dispatcher and
 * publishes the list, then sets SUCCESS, EMPTY_LIST or ERROR, all on the main thread. deleteImage
 * removes one picture by the rules of the running Android version and reloads when the delete
 * happens directly. Only the application context is held, through the resolver getter.
 */
package com.valriza.newscreator.viewmodels

import android.app.Application
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valriza.newscreator.models.SavedImage
import com.valriza.newscreator.utils.FileUtils
import com.valriza.newscreator.utils.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saved images of the app folder, oldest first, so a picture just saved is the last one.
 */
class SavedImagesViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Written only inside this class; observers get the read-only view below.
     */
    private val _savedImageList = MutableLiveData<List<SavedImage>>()
    val savedImageList: LiveData<List<SavedImage>> = _savedImageList

    private val _resultViewState = MutableLiveData<ViewState>()
    val resultViewState: LiveData<ViewState> = _resultViewState

    private val contentResolver get() = getApplication<Application>().contentResolver

    init {
        getSavedImages()
    }

    fun getSavedImages() {
        // Calls do not cancel each other: two overlapping loads each publish, and the one that
        // ends last sets the list.
        viewModelScope.launch {
            _resultViewState.value = ViewState.LOADING
            try {
                // Any exception from the query lands in the catch, which leaves the list at its
                // previous value and only sets ERROR.
                val imageList = withContext(Dispatchers.IO) { queryImages() }
                _savedImageList.value = imageList
                _resultViewState.value =
                    if (imageList.isEmpty()) ViewState.EMPTY_LIST else ViewState.SUCCESS
            } catch (e: Exception) {
                _resultViewState.value = ViewState.ERROR
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun queryImages(): List<SavedImage> {
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)
        val selection: String
        val selectionArgs: Array<String>
        // From Android 10 the folder is matched by a RELATIVE_PATH prefix. Before that, the full
        // DATA path must contain the folder between slashes.
        if (FileUtils.isSdk29OrAbove()) {
            // A device stores RELATIVE_PATH with a trailing slash
            selection = "${MediaStore.Images.Media.RELATIVE_PATH} LIKE ?"
            selectionArgs = arrayOf("${FileUtils.APP_FOLDER}%")
        } else {
            selection = "${MediaStore.Images.Media.DATA} LIKE ?"
            selectionArgs = arrayOf("%/${FileUtils.APP_FOLDER}/%")
        }
        // Saves can share a second, so the id breaks ties
        val sortOrder =
            "${MediaStore.Images.Media.DATE_ADDED} ASC, ${MediaStore.Images.Media._ID} ASC"

        val imageList = mutableListOf<SavedImage>()
        // A null cursor skips the block, so the result is an empty list and the state becomes
        // EMPTY_LIST.
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // Appends the row id to the collection URI; for example, id 42 gives that URI
                // ending in /42.
                val contentUri =
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                imageList.add(SavedImage(id, contentUri, cursor.getString(nameColumn)))
            }
        }
        return imageList
    }

    /**
     * From Android 11 the system asks the user and the launcher's result reloads the list. On
     * Android 10 the user is asked only for a picture the app does not own.
     */
    fun deleteImage(uri: Uri, launcher: ActivityResultLauncher<IntentSenderRequest>) {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                // The request covers only this URI, and nothing here reloads the list.
                val pendingIntent = MediaStore.createDeleteRequest(contentResolver, listOf(uri))
                launcher.launch(IntentSenderRequest.Builder(pendingIntent.intentSender).build())
            }

            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                try {
                    contentResolver.delete(uri, null, null)
                    getSavedImages()
                } catch (e: RecoverableSecurityException) {
                    launcher.launch(
                        IntentSenderRequest.Builder(e.userAction.actionIntent.intentSender).build()
                    )
                }
            }

            else -> {
                contentResolver.delete(uri, null, null)
                getSavedImages()
            }
        }
    }

    /**
     * A bare delete with no reload and no catch, so any failure reaches the caller.
     */
    fun deleteCacheInAndroidQ(uri: Uri) {
        contentResolver.delete(uri, null, null)
    }
}
