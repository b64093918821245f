/*
 * Lets the user set one featured image and add gallery images for a listing, taken with the camera
 * or picked from the device gallery. Each picture is previewed in a dialog where it can be
 * rotated, then shrunk to a cached JPEG. A launcher callback sets imagePath, newPictureOrganize
 * previews it, and on confirm saveImage and setSelectedImage run, with featuredClicked deciding
 * where the picture goes. The featured path is only stored for getFeaturedImage, while a gallery
 * picture is uploaded at once through RequestManager. Its entry in imagePaths, the list shared
 * with ImagePickerAdapter, is then updated or removed by the reply callbacks.
 */
package app.hdb.jakojast.activities.host.addNew.fragments

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import app.hdb.jakojast.MyApplication
import app.hdb.jakojast.R
import app.hdb.jakojast.adapters.ImagePickerAdapter
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.databinding.FragmentGalleryBinding

import com.bumptech.glide.Glide

import ir.lanmerel.autosend.apis.RequestManager

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

open class GalleryFragment : Fragment(), RequestListener {

    /**
     * Set to true by the featured-image button and to false by onAddImage; setSelectedImage reads
     * it to send a confirmed picture either to the featured view or into the upload flow.
     */
    var featuredClicked = false
    /**
     * Expected to hold a "featured" string and a "gallery" array of objects with "url" and "id";
     * read only by loadData.
     */
    var galleryData: JSONObject? = null
    /**
     * The adapter holds this same list, so every change here is followed by a notify call. A
     * trailing null entry is added in onCreateView, and real images are inserted ahead of it.
     */
    private val imagePaths = ArrayList<GalleryImage?>()
    private lateinit var adapter: ImagePickerAdapter
    /**
     * The picture shown in the preview dialog. Each rotation replaces it, and confirming saves
     * whatever it holds at that moment.
     */
    private var finalbm: Bitmap? = null
    /**
     * Either the URL loaded from galleryData or, after a confirmed featured pick, the path of the
     * cached JPEG written by saveImage.
     */
    private var featuredPath: String? = null
    /**
     * Filled in by either launcher callback before newPictureOrganize reads it; replaced by the
     * saved file's path on confirm.
     */
    private var imagePath: String? = null
    var binding: FragmentGalleryBinding? = null
    lateinit var requestManager: RequestManager
    private val appPreference = MyApplication.appPreference
    /**
     * Both launchers are registered in init, during construction, because the Activity Result API
     * requires registration before the fragment reaches STARTED.
     */
    var takePictureResult: ActivityResultLauncher<Intent>
    var galleryResult: ActivityResultLauncher<Intent>
    private var newGalleryImage: GalleryImage? = null
    /**
     * Sent as a form field with every upload; stays 0 unless the host sets it.
     */
    var residId = 0
    /**
     * The MediaStore row that takePicture creates for the camera to write into; the camera
     * callback queries it afterwards.
     */
    private var mCapturedImageURI: Uri? = null

    init {
        takePictureResult = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // The DATA column gives the file path of the captured row. If the query
                    // returns no cursor, imagePath becomes null and newPictureOrganize shows its
                    // error toast instead of a preview.
                    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor = requireActivity().contentResolver.query(mCapturedImageURI!!, filePathColumn, null, null, null)
                    val columnIndex = cursor?.getColumnIndexOrThrow(filePathColumn[0])
                    cursor?.moveToFirst()
                    imagePath = cursor?.getString(columnIndex!!)
                    try {
                        newPictureOrganize(mCapturedImageURI, false)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })

        galleryResult = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val selectedImageUri: Uri? = result.data!!.data
                    try {
                        // The picked image is copied into a cache JPEG, so imagePath names a
                        // readable local file wherever the content URI points.
                        val file = getPhotoFile(selectedImageUri)
                        imagePath = file?.absolutePath
                        newPictureOrganize(selectedImageUri, false)

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before loadData, which writes into addFeaturedImage.
        binding = FragmentGalleryBinding.inflate(layoutInflater, container, false)

        if(galleryData != null){
            // This runs while the list is still empty, so server entries are appended and the null
            // slot added below lands after them.
            loadData()
        }

        requestManager = RequestManager(this)

        imagePaths.add(null)

        adapter = object : ImagePickerAdapter(imagePaths) {
            override fun onImageDelete(pos: Int) {
                val alertDialog = AlertDialog.Builder(requireContext())
                alertDialog.setMessage("آیا از حذف این تصویر اطمینان دارید؟")
                alertDialog.setNegativeButton("انصراف",null)
                alertDialog.setPositiveButton("حذف میکنم"){
                    _,_->
                    imagePaths.removeAt(pos)
                    adapter.notifyItemRemoved(pos)
                }
                alertDialog.show()
            }

            override fun onAddImage(pos: Int) {
                // Non-null while an upload is in flight.
                if(newGalleryImage != null){
                    Toast.makeText(requireContext(), "درحال بارگذاری تصویر هستیم لطفا کمی صبر کنید ...",
                        Toast.LENGTH_SHORT).show()
                    return
                }
                // The size includes the null slot, so a size of 9 means eight images and a ninth
                // is refused. Entries that are still uploading count toward the limit.
                if(imagePaths.size > 8){
                    Toast.makeText(requireContext(), "تعداد تصاویر بیشتر از حد مجاز است!",
                        Toast.LENGTH_SHORT).show()
                }
                else{
                    featuredClicked = false
                    chooseImageSource()
                }
            }
        }
        binding!!.recyclerView.adapter = adapter
        binding!!.addFeaturedImage.setOnClickListener {
            featuredClicked = true
            chooseImageSource()
        }
        return binding!!.root
    }

    /**
     * When the view does not exist yet, the data is only stored, and onCreateView loads it later.
     */
    fun setData(data:JSONObject?) {
        galleryData = data
        if(binding == null) return
        loadData()
    }

    fun loadData(){
        if(galleryData == null) return
        // A missing "featured" key makes getString throw here, outside the try. A missing or
        // malformed "gallery" is swallowed by the catch below.
        featuredPath = galleryData!!.getString("featured")
        if( featuredPath != null && !featuredPath!!.isBlank()){
            Glide.with(requireActivity()).load(featuredPath).into(binding!!.addFeaturedImage)
            // Padding and background are cleared so the loaded picture fills the button;
            // setSelectedImage does the same.
            binding!!.addFeaturedImage.setPadding(0,0,0,0)
            binding!!.addFeaturedImage.background = null
        }
        try {
            val arr = galleryData!!.getJSONArray("gallery")
            if(arr != null){
                for (i in 0 until arr.length()) {
                    val jObject: JSONObject = arr.getJSONObject(i)
                    val url = jObject.getString("url")
                    val id = jObject.getInt("id")
                    // Each entry is inserted at index i, so the gallery keeps the JSON order, ahead
                    // of the null slot.
                    imagePaths.add(i,GalleryImage(url,id,false))
                }
            }

        }
        catch (e:Exception){}
    }

    /**
     * Reads the DATA column of the first row; returns null when the resolver returns no cursor.
     */
    fun getRealPathFromURI(contentUri: Uri): String? {
        val cursor = requireActivity().contentResolver.query(contentUri, null, null, null, null)
        cursor?.moveToFirst()
        val idx = cursor?.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        return cursor?.getString(idx!!)
    }

    fun getFeaturedImage(): String? {
        return featuredPath
    }

    /**
     * Skips the null slot and any entry whose url is null, and writes id and url for every other
     * entry in list order.
     */
    fun getGalleryImage(): JSONArray {
        val arr = JSONArray()
        for(img in imagePaths){
            if(img?.url != null){
                val obj = JSONObject()
                obj.put("id", img?.id)
                obj.put("url", img?.url)
                arr.put(obj)
            }
        }
        return arr
    }

    /**
     * Decodes in two passes. The first pass reads only the bounds. The loop then finds the
     * smallest scale at which width*height/scale² is at most 5,000,000. Example: 4000x3000 (12M
     * px) stops at scale 2 (3M px). Images already within the limit are decoded unchanged.
     */
    private fun getBitmap(path: String): Bitmap? {
        val uri = Uri.parse("file:///$path")
        return try {
            var `in` = requireActivity().contentResolver.openInputStream(uri)
            val options: BitmapFactory.Options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(`in`, null, options)
            `in`?.close()

            var scale = 1
            val MAXSIZE = 5000000.toDouble() // maximum pixel count
            while (options.outWidth * options.outHeight * (1 / Math.pow(
                    scale.toDouble(),
                    2.0
                ))
                > MAXSIZE
            ) {
                scale++
            }
            var bitmap: Bitmap?
            `in` = requireActivity().contentResolver.openInputStream(uri)
            if (scale > 1) {
                // Stepping back one scale keeps the sampled image above the target, so the exact
                // resize below only shrinks it. In the example, scale drops to 1, and the decoder
                // rounds any inSampleSize down to a power of two.
                scale--
                // scale to max possible inSampleSize that still yields an image
                // larger than target
                val sampleOptions: BitmapFactory.Options = BitmapFactory.Options()
                sampleOptions.inSampleSize = scale
                val sampledBitmap = BitmapFactory.decodeStream(`in`, null, sampleOptions)!!

                // resize to desired dimensions
                val height: Int = sampledBitmap.height
                val width: Int = sampledBitmap.width

                val newTotal = MAXSIZE
                // Solves w*h = 5,000,000 at the same aspect ratio: 4000x3000 gives h =
                // sqrt(5e6/1.333) ≈ 1936 and w ≈ 2582.
                val h = Math.sqrt(newTotal / (width.toDouble() / height.toDouble()))
                val w = h / height * width
                bitmap = Bitmap.createScaledBitmap(sampledBitmap, w.toInt(), h.toInt(), true)
                sampledBitmap.recycle()
                System.gc()
            } else {
                bitmap = BitmapFactory.decodeStream(`in`)
            }
            `in`?.close()

            bitmap
        } catch (e: IOException) {
            null
        }
    }


    /**
     * The dialog opens only when getBitmap returns a picture for imagePath; otherwise a toast
     * appears and nothing is added. resultUri is used only by the tap-to-view intent.
     */
    private fun newPictureOrganize(resultUri: Uri?, inOut: Boolean) {
        val builder = AlertDialog.Builder(requireContext())

        val dialogView = layoutInflater.inflate(R.layout.dialog_open_picture, null)

        builder.setView(dialogView)

        val tempPic = dialogView.findViewById<ImageView>(R.id.dialog_photo)
        finalbm = imagePath?.let { getBitmap(it) }

        if (imagePath == null || finalbm == null) {
            Toast.makeText(
                requireContext(),
                "خطا در بارگیری تصویر انتخابی ... " +
                        "لطفا از طریق دیگری تصویر را انتخاب کنید.",
                Toast.LENGTH_SHORT
            ).show()
            return
        }


        val mDialogConfirm = dialogView.findViewById<LinearLayout>(R.id.dialog_confirm)
        val mDialogDelete = dialogView.findViewById<LinearLayout>(R.id.dialog_delete)
        val mDialogRotateLeft = dialogView.findViewById<LinearLayout>(R.id.dialog_rotate_left)
        val mDialogRotateRight = dialogView.findViewById<LinearLayout>(R.id.dialog_rotate_right)


        //load image from imgPath
        val bitmapOptions = BitmapFactory.Options()
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        // The first preview is a separate full-size decode of the file. Once a rotate button is
        // pressed, the view switches to finalbm, and finalbm is what confirm saves.
        val sourceBitmap = BitmapFactory.decodeFile(imagePath, bitmapOptions)
        tempPic.setImageBitmap(sourceBitmap)

        val dialog = builder.create()

        tempPic.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // setData alone would clear the type. The URI is the camera's or the picker's content
            // URI, which the viewer is let read; a file URI may not leave the app.
            intent.setDataAndType(resultUri, "image/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(intent, 10)
        }

        //click on confirm button
        mDialogConfirm.setOnClickListener {

            // The saved path replaces imagePath, so setSelectedImage works with the small JPEG and
            // not the source file.
            imagePath = saveImage(finalbm!!)

            setSelectedImage(finalbm!!, imagePath!!)

            dialog.dismiss()
        }

        //click on rotate left button
        mDialogRotateLeft.setOnClickListener {
            // Each press rotates a fresh copy of the current bitmap by 90 degrees, so presses add
            // up.
            finalbm = applyRotation(90, finalbm!!)
            tempPic.setImageBitmap(finalbm)
        }

        //click on rotate right button
        mDialogRotateRight.setOnClickListener {
            finalbm = applyRotation(-90, finalbm!!)
            tempPic.setImageBitmap(finalbm)
        }

        //click on cancel button
        mDialogDelete.setOnClickListener {
            dialog.dismiss()
        }

        // Back and outside taps are ignored, so only the confirm or delete button closes the
        // dialog.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * A featured picture is only shown and remembered, with no upload. A gallery picture is sent
     * as multipart part "image" along with the user id and residId.
     */
    private fun setSelectedImage(finalBm: Bitmap, imagePath: String) {
        if(featuredClicked){
            binding!!.addFeaturedImage.setImageBitmap(finalBm)
            binding!!.addFeaturedImage.setPadding(0,0,0,0)
            binding!!.addFeaturedImage.background = null
            featuredPath = imagePath
        }
        else{
            val imgFile = File(imagePath)
            val requestFile = imgFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
            val fileToUpload = MultipartBody.Part.createFormData("image", imgFile.name, requestFile)

            // Only one pending image is tracked: onAddImage refuses another until the reply to this
            // upload clears the field.
            newGalleryImage = GalleryImage(imagePath, 0, true)
            // Ahead of the null slot, and before the request, since offline onErrorReceived runs
            // before uploadImage returns.
            imagePaths.add(imagePaths.size - 1, newGalleryImage)
            // getUserId must return a value here; a null id throws before any request is sent.
            val userId = appPreference.getUserId()!!
            requestManager.uploadImage(userId.toRequestBody(),residId.toString().toRequestBody(),fileToUpload)
            // A full refresh follows the insert above; the reply callbacks refresh again once the
            // entry changes or is removed.
            adapter.notifyDataSetChanged()
        }
    }

    private fun applyRotation(dir: Int, bMap: Bitmap): Bitmap {
        val mtx = Matrix()
        mtx.postRotate(dir.toFloat())
        // Rotating by 90 degrees swaps width and height in the new bitmap; filtering smooths the
        // resampling.
        return Bitmap.createBitmap(bMap, 0, 0, bMap.width, bMap.height, mtx, true)
    }

    /**
     * Scales to about 200,000 pixels whatever the input size, so small pictures are enlarged too.
     * Example: 2582x1936 gives h = sqrt(200000/1.333) ≈ 387 and w ≈ 516.
     */
    private fun saveImage(b: Bitmap): String {

        val originHeight = b.height
        val originWidth = b.width
        val newTotal = 200000 // target pixel count
        val h = Math.sqrt(newTotal / (originWidth.toDouble() / originHeight.toDouble()))
        val w = h / originHeight * originWidth

        val bitmap = Bitmap.createScaledBitmap(b, w.toInt(), h.toInt(), true)

        // The name is "P" plus the current time in milliseconds, with no extension; the content is
        // JPEG at quality 80.
        val fileName = ("P"
                + System.currentTimeMillis())
        val destFile = File( requireActivity().cacheDir.absolutePath + File.separator + fileName)
        try {
            destFile.createNewFile()
            val out: OutputStream = FileOutputStream(destFile)
            val quality = 80
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            out.close()
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
        // The path is returned even when writing failed and only the stack trace was printed.
        return destFile.absolutePath
    }

    /**
     * Item positions map to camera (0), gallery (1) and cancel (2). The choice ends up in one of
     * the two launchers registered in init.
     */
    private fun chooseImageSource() {
        val items: Array<CharSequence> = arrayOf(
            "از دوربین",
            "از گالری",
            "انصراف")

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setItems(items) {
                dialog,
                item ->

            when (item) {
                0 -> {
                    takePicture()
                }

                1 -> {
                    getPicFromGallery()
                }

                2 -> {
                    dialog.cancel()
                }
            }
        }
        builder.show()
    }

    private fun showSettingsDialog() {
        // Uses the framework AlertDialog, not the AppCompat one used elsewhere in this class; the
        // positive button leads to openSettings.
        val alertD = android.app.AlertDialog.Builder(requireContext())
        alertD.setTitle("نیاز به دسترسی")
        alertD.setMessage("برای استفاده از امکانات این بخش نیاز به دسترسی به حافظه ی گوشی شما داریم.")
        alertD.setPositiveButton(
            "رفتن به تنظیمات"
        ) { dialog, which ->
            dialog.cancel()
            openSettings()
        }

        alertD.setNegativeButton(
            "منصرف شدم!"
        ) { dialog, which -> dialog.cancel() }
        alertD.show()
    }

    private fun openSettings() {
        // Opens this app's details screen in system settings, where the user can grant
        // permissions.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }


    private fun getPicFromGallery() {

        // The pick intent is wrapped in a chooser, and its result arrives in galleryResult's
        // callback as a content URI.
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        photoPickerIntent.type = "image/*"
        photoPickerIntent.putExtra("return-data", true)

        galleryResult.launch(Intent.createChooser(photoPickerIntent, "Select a picture"))
    }

    private fun takePicture() {

        // An empty MediaStore row is inserted first, so the camera writes the full-size photo
        // there instead of returning a thumbnail; the row's URI is kept for the callback.
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg")
        mCapturedImageURI = requireActivity().contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI)
        takePictureResult.launch(intent)
    }


    /**
     * requestId is not checked, so every reply is treated as the answer to the pending upload.
     */
    override fun onResponseReceived(requestId: RequestManager.RequestId, response: String) {
        val res = JSONObject(response)

        // The server's message is shown whether the upload succeeded or not.
        if(res.has("message")){
            Toast.makeText(
                requireContext(),
                res.getString("message"),
                Toast.LENGTH_SHORT
            ).show()
        }

        // getBoolean throws if "status" is absent, which reaches onErrorReceived. The URL is
        // applied only on success; otherwise the entry, never stored by the server, is dropped.
        if(res.getBoolean("status")) {
            newGalleryImage?.loading = false
            newGalleryImage?.url = res.getString("url")
        } else newGalleryImage?.let { imagePaths.remove(it) }
        newGalleryImage = null
        adapter.notifyDataSetChanged()
    }

    override fun onErrorReceived(t: Throwable) {
        // The upload failed, so its entry is dropped and another image may be added. The reply may
        // come after the user left the screen, when there is no context for a toast.
        newGalleryImage?.let { imagePaths.remove(it) }
        newGalleryImage = null
        adapter.notifyDataSetChanged()
        Toast.makeText(context ?: return, R.string.message_connection_failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * Compares only the URI's authority; a null URI has no authority and gives false.
     */
    open fun isNewGooglePhotosUri(uri: Uri?): Boolean {
        val authority = "com.google.android.apps.photos.contentprovider"
        return authority == uri?.authority
    }

    // Copies the image behind the URI into a JPEG file in the cache directory
    private fun getPhotoFile(selectedImageUri: Uri?): File? {
        if (selectedImageUri == null) {
            return null
        }

        try {
            val inputStream = requireActivity().contentResolver.openInputStream(selectedImageUri)
            inputStream?.let {
                val originalBitmap = BitmapFactory.decodeStream(it)
                val byteArrayOutputStream = ByteArrayOutputStream()

                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)

                val file = File(requireActivity().cacheDir, "${System.currentTimeMillis()}.jpg")
                file.createNewFile()

                FileOutputStream(file).use { fileOutputStream ->
                    fileOutputStream.write(byteArrayOutputStream.toByteArray())
                }

                return file
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns a File built from the DATA column of the first row. Null is returned when the URI or
     * the cursor is null, and the cursor is closed before returning.
     */
    private fun getFilePathForGallery(contentUri: Uri?): File? {
        if (contentUri == null) {
            return null
        }

        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = requireActivity().contentResolver.query(contentUri, filePathColumn, null, null, null)

        cursor ?: return null

        var filePath: String? = null
        if (cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0])
            filePath = cursor.getString(columnIndex)
        }
        cursor.close()

        return File(filePath)
    }
}
