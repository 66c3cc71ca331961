/*
 * Shows one editable row per pilot certification, where the user can type a license number, attach
 * or clear a license photo, or remove the entry. Typed text goes through a per-row PublishSubject
 * built at construction, and its subscriber writes the text into that certification. This means
 * licenseNumberPublishSubjects and certs must stay index-aligned. Photo capture, removal
 * confirmation, deletion and change notices go to the presenter. The adapter edits the shared
 * certs list itself before asking the presenter to delete. Glide loads each row's image from the
 * local file or, failing that, the stored image value.
 */
package com.vellalix.missionapp.presentation.editprofile

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.vellalix.missionapp.presentation.vmmodels.VMPilotCertification

import vellalix.missionapp.presentation.R

import io.reactivex.subjects.PublishSubject

/**
 * certs is the caller's own MutableList, so removals made here also change the list the caller
 * holds.
 */
class LicenseListAdapter(context: Context, internal val certs: MutableList<VMPilotCertification>, internal val presenter: EditProfilePresenter) : RecyclerView.Adapter<LicenseListAdapter.Holder>(){

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val licenseNumberPublishSubjects: MutableList<PublishSubject<String>> = mutableListOf()

    /**
     * Subjects are built once, from the list as it stands at construction; a removal drops its
     * subject too, so index i of licenseNumberPublishSubjects keeps matching certs[i].
     */
    init {
        // one subject per certification, feeding typed license numbers back into the model
        val disposables = certs.map{
            val licenseNumberPublishSubject = PublishSubject.create<String>()
            licenseNumberPublishSubjects.add(licenseNumberPublishSubject)
            licenseNumberPublishSubject.subscribe({
                    // Each subscriber captures its own certification object, so a value pushed
                    // into subject i always lands in the object that sat at certs[i] when the
                    // adapter was built.
                    s-> it.licenseNumber = s ?: ""
            })
        }
    }

    class Holder(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): Holder {
        val view = inflater.inflate(R.layout.edit_profile_certification_item, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

        val cert = certs[position]

        //license type
        holder.itemView.findViewById<TextView>(R.id.licenseName).apply {
            text = cert.license?.name.orEmpty()
        }

        //license number
        holder.itemView.findViewById<EditText>(R.id.licenseNumbers).apply {
            setText(cert.licenseNumber.orEmpty(), TextView.BufferType.EDITABLE)
        }

        //license label
        holder.itemView.findViewById<TextView>(R.id.licenseNameLabel).apply {
            // The label comes from the bound position, so row 0 reads "LICENSE 1"; removals
            // renumber labels only after the rebind that follows notifyDataSetChanged.
            text = "LICENSE ${position + 1}"
        }

        holder.itemView.findViewById<ImageView>(R.id.removeCertificationButton).setOnClickListener {
            // Removal targets the captured certification object, not the index; the range check
            // skips the click when the bound position no longer fits the current list.
            if(position in 0 until certs.size) confirmRemove(cert)
        }
        // Clearing both the file and the image value makes the check below treat the row as
        // photo-less on its next bind.
        holder.itemView.findViewById<ImageView>(R.id.redoLicenseImage).setOnClickListener {
            cert.imageFile?.delete()
            cert.imageFile = null
            cert.image = null
            holder.itemView.findViewById<RelativeLayout>(R.id.licenseImageSection).visibility = View.GONE
        }


        if (!cert.image.isNullOrBlank() || cert.imageFile != null) {
            // A fresh local file wins over the stored image, so a row holding both shows the newly
            // taken photo.
            var uri = if (cert.imageFile != null) cert.imageFile else cert.image

            holder.itemView.findViewById<RelativeLayout>(R.id.licenseImageSection).run{
                visibility = View.VISIBLE
            }
            Glide.with(holder.itemView.context)
                    .load(uri)
                    .into(holder.itemView.findViewById<ImageView>(R.id.licenseImage))
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.licenseImageSection).visibility = View.GONE
        }

        //license photo
        holder.itemView.findViewById<ImageView>(R.id.certificationCameraButton).setOnClickListener {
            // The presenter supplies the captured file in a callback; the row shows it at once and
            // then hands it back to the presenter to save against this certification.
            presenter.takeLicensePhoto {file->
                holder.itemView.findViewById<RelativeLayout>(R.id.licenseImageSection).run{
                    visibility = View.VISIBLE
                }
                Glide.with(holder.itemView.context)
                        .load(file)
                        .into(holder.itemView.findViewById<ImageView>(R.id.licenseImage))
                presenter.saveCertificationPhoto(cert, file)
            }
        }

        // Both branches set a background, so a recycled row never keeps the orange border left
        // over from an earlier certification.
        cert.licenseNumber.run {
            if (this.isNullOrBlank()) {
                holder.itemView.findViewById<EditText>(R.id.licenseNumbers).apply {
                    setBackgroundResource(R.xml.orange_border)
                }
            } else {
                holder.itemView.findViewById<EditText>(R.id.licenseNumbers).apply {
                    setBackgroundResource(R.color.transparent)
                }
            }
        }
        holder.itemView.findViewById<EditText>(R.id.licenseNumbers).apply {
            // Every focus change, gained or lost, reports a profile change; only on losing focus
            // is the border restyled from the current text.
            setOnFocusChangeListener { view, hasFocus ->
                presenter.profileChanged()
                if(!hasFocus){
                    if((view as EditText).text.isEmpty()){
                        setBackgroundResource(R.xml.orange_border)
                    }else{
                        setBackgroundResource(R.color.transparent)
                    }
                }
            }

            addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // The holder's current position, so every watcher on a recycled view writes
                    // into the certification the row shows now.
                    licenseNumberPublishSubjects[holder.adapterPosition].onNext(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence, start: Int,
                                               count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int,
                                           before: Int, count: Int) {
                }
            })
        }

    }

    private fun confirmRemove(cert: VMPilotCertification){
        // A certification with no license number is removed without a prompt; otherwise removal
        // waits for the presenter's confirmation callback.
        if(cert.licenseNumber.isNullOrEmpty()){
            finishRemove(cert)
        }else {
            presenter.confirmListItemRemoval {
                finishRemove(cert)
            }
        }

    }

    private fun finishRemove(cert: VMPilotCertification){
        // The list entry and its subject are removed and the view refreshed before the presenter
        // deletes the stored certification.
        licenseNumberPublishSubjects.removeAt(certs.indexOf(cert))
        certs.remove(cert)
        // A full refresh rebinds every row, so the captured positions and license labels match the
        // shortened list.
        this.notifyDataSetChanged()
        this.presenter.deletePilotCert(cert)
    }

    override fun getItemCount(): Int {
        return certs.size
    }
}
