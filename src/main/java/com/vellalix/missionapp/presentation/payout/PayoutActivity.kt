/*
 * Payout screen where a pilot sees and changes how they are paid, either through Stripe setup
 * links or by entering a PayPal email. On create it injects and attaches the singleton presenter.
 * The presenter loads the payout account and mode, then calls back into bindPayout and setMode.
 * Taps either go to the presenter (save, Stripe link) or switch the mode locally. setMode hides
 * every section through resetViews before showing the ones for the chosen mode, so what is visible
 * depends only on the last mode set.
 */
package com.vellalix.missionapp.presentation.payout

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vellalix.missionapp.dagger.PresoLayer
import com.vellalix.missionapp.domain.usecases.profile.PilotPayoutUseCases
import com.vellalix.missionapp.presentation.BaseActivity
import com.vellalix.missionapp.presentation.vmmodels.VMPayout
import vellalix.missionapp.presentation.R
import javax.inject.Inject

class PayoutActivity : BaseActivity(), PayoutView {

    @Inject lateinit var presenter: PayoutPresenter

    /**
     * The layout is set before the presenter is attached so its views exist when the presenter
     * calls back. Injection must come before attachView because presenter is lateinit and reading
     * it earlier throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payout_activity)
        PresoLayer.presoComponent.inject(this)
        presenter.attachView(this)
        setupHyperlinks()
        bindOnClickListeners()
    }

    /**
     * The presenter is a singleton that outlives this activity, so the view attached in onCreate
     * is detached here.
     */
    override fun onDestroy() {
        presenter.detachView(this)
        super.onDestroy()
    }

    private fun bindOnClickListeners() {
        findViewById<ImageView>(R.id.backButton).setOnClickListener { super.onBackPressed() }
        findViewById<ImageView>(R.id.homeButton).setOnClickListener { navigationUseCase.goHome() }
        // The email is read from the field at tap time, so the last typed text is sent rather than
        // the value bound by bindPayout.
        findViewById<TextView>(R.id.saveButton).setOnClickListener { presenter.savePayoutInformation(findViewById<EditText>(R.id.paypalEmail).text.toString()) }
        findViewById<TextView>(R.id.updateQwil).setOnClickListener { presenter.onSetupStripePressed() }
        // Switches to the PayPal entry form locally, without asking the presenter.
        findViewById<TextView>(R.id.setUpAccountButton).setOnClickListener { setMode(PilotPayoutUseCases.PayoutMode.PAYPAL_ACCOUNT) }
    }

    private fun setupHyperlinks() {
        val hyperlink = SpannableString("Payments will be made via direct deposit into your Stripe account. Please sign up here to ensure seamless payment transfer.")
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                presenter.onSetupStripePressed()
            }
        }

        // The span runs from the phrase's index to that index plus 12, the phrase's length. The
        // phrase is in the literal, so indexOf does not return -1.
        hyperlink.setSpan(clickableSpan, hyperlink.indexOf("sign up here"), hyperlink.indexOf("sign up here") + 12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.stripeExplanation).text = hyperlink
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        findViewById<TextView>(R.id.stripeExplanation).movementMethod = LinkMovementMethod.getInstance()

        val stripeManage = SpannableString("Already signed up?\nManage your Stripe account here.")
        val manageClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                presenter.onSetupStripePressed()
            }
        }
        // Only the closing "here" is tappable; it is the first occurrence of that word in the
        // text, so indexOf finds it.
        stripeManage.setSpan(manageClickableSpan, stripeManage.indexOf("here"), stripeManage.indexOf("here") + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Characters 0 to 18 are exactly "Already signed up?", so the bold stops before the line
        // break.
        stripeManage.setSpan(StyleSpan(Typeface.BOLD), 0, 18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.alreadyHaveStripeText).text = stripeManage
        findViewById<TextView>(R.id.alreadyHaveStripeText).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * For example, STRIPE leaves setUpSection, domesticSetUp and homeButton visible, while
     * PAYPAL_ACCOUNT shows the form and save button but hides homeButton.
     */
    override fun setMode(mode: PilotPayoutUseCases.PayoutMode) {
        this.resetViews()
        when (mode) {
            PilotPayoutUseCases.PayoutMode.NO_MISSION -> {
                findViewById<LinearLayout>(R.id.noMissionsSection).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.homeButton).visibility = View.VISIBLE
            }
            PilotPayoutUseCases.PayoutMode.STRIPE -> {
                findViewById<LinearLayout>(R.id.setUpSection).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.domesticSetUp).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.homeButton).visibility = View.VISIBLE
            }
            PilotPayoutUseCases.PayoutMode.PAYPAL_SETUP -> {
                findViewById<LinearLayout>(R.id.setUpSection).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.internationalSetUp).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.homeButton).visibility = View.VISIBLE
            }
            PilotPayoutUseCases.PayoutMode.PAYPAL_ACCOUNT -> {
                findViewById<LinearLayout>(R.id.completedAccount).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.paypalSection).visibility = View.VISIBLE
                findViewById<TextView>(R.id.saveButton).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides every section any mode can show, plus qwilSection, so setMode starts from a blank
     * screen.
     */
    private fun resetViews() {
        findViewById<LinearLayout>(R.id.noMissionsSection).visibility = View.GONE
        findViewById<LinearLayout>(R.id.completedAccount).visibility = View.GONE
        findViewById<LinearLayout>(R.id.setUpSection).visibility = View.GONE
        findViewById<LinearLayout>(R.id.domesticSetUp).visibility = View.GONE
        findViewById<LinearLayout>(R.id.qwilSection).visibility = View.GONE
        findViewById<LinearLayout>(R.id.internationalSetUp).visibility = View.GONE
        findViewById<LinearLayout>(R.id.paypalSection).visibility = View.GONE
        findViewById<TextView>(R.id.saveButton).visibility = View.GONE
        findViewById<ImageView>(R.id.homeButton).visibility = View.GONE
    }

    override fun bindPayout(payout: VMPayout) {
        // An account number of 1234 shows as "CHECKING X-1234".
        findViewById<TextView>(R.id.accountNumber).text = "CHECKING X-" + payout.paymentAccountNumber
        findViewById<EditText>(R.id.paypalEmail).setText(payout.paymentIdentifier)
    }

    override fun openStripeLink(link: String) {
        navigationUseCase.goToBrowser(link)
    }

    override fun getProgressOverlayLayout(): View? {
        return findViewById<FrameLayout>(R.id.progress_overlay)
    }
}
