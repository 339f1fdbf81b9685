/*
 * Runs a four-digit PIN keypad that creates, checks or changes a stored PIN, steered by a
 * PinCodeMode and a HandleMode read from the intent. Every key, the delete key and the cancel text
 * end in appendDigit, which keeps up to four digits, redraws the four dots and acts once the
 * fourth digit is in. CREATE takes a first entry into pinToConfirm and asks for it again; a
 * matching second entry is saved as passcode for PROTECT, or as passSecret otherwise. CHANGE
 * checks the old passcode before switching to CREATE, while INPUT and FORCE compare against the
 * stored value. A wrong entry shows the error text and goes through clearEntry.
 */
package com.syleto.recorder.ui.setting.activity

import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.recorder.databinding.ActivityInputPasscodeBinding
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.PreferencesStore
import com.voicerecoder.syleto.BuildConfig
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.gone
import app.analytics.SharePrefs
import app.setting.listeners.HandleMode
import app.setting.listeners.PinCodeMode
import app.premium.listeners.ScrollCountDownTimer

@AndroidEntryPoint
class InputPasscodeActivity :
    Hilt_InputPasscodeActivity<ActivityInputPasscodeBinding, BaseViewModel>(BaseViewModel::class) {

    override fun getLayoutId(): Int = R.layout.activity_input_passcode
    /**
     * Built from this activity on first use rather than injected.
     */
    private val prefs by lazy {
        SharePrefs.create(this@InputPasscodeActivity)
    }

    private val appSharePrefs: PreferencesSettings by lazy {
        prefs.getPreferenceManager(BuildConfig.APPLICATION_ID)
    }

    /**
     * Holds between zero and four one-character strings, in entry order.
     */
    private val enteredDigits = mutableListOf<String>()
    /**
     * Filled in setupViews as digit1 to digit4, so index i is the dot for the i-th digit; it must
     * be filled before any key press reaches appendDigit.
     */
    private val digitViews = mutableListOf<ImageView>()
    /**
     * Empty until a first full entry in CREATE; while it is non-empty, the next full entry is
     * treated as the confirmation.
     */
    private var pinToConfirm = ""
    /**
     * CREATE and PROTECT stay in place when the intent has no matching extra or has one of another
     * type.
     */
    private var mode: PinCodeMode = PinCodeMode.CREATE
    private var action = HandleMode.PROTECT

    @Suppress("DEPRECATION")
    override fun setupViews() {
        intent.extras?.let {
            // From API 33 the typed getSerializable is used; older versions use the untyped call
            // with a safe cast, so a value of the wrong type yields null.
            val mode = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("MODE_PIN_CODE", PinCodeMode::class.java)
            } else {
                it.getSerializable("MODE_PIN_CODE") as? PinCodeMode
            }
            mode?.let {
                this@InputPasscodeActivity.mode = it
            }
        }
        intent.extras?.let {
            val mode = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("MODE_HANDLE", HandleMode::class.java)
            } else {
                it.getSerializable("MODE_HANDLE") as? HandleMode
            }
            mode?.let {
                action = it
            }
        }
        binding.actionBar.nameText.text = getString(R.string.password_protect)
        binding.actionBar.nameText.setTextColor(getColor(R.color.white))
        binding.actionBar.backIcon.imageTintList = ColorStateList.valueOf(getColor(R.color.white))
        binding.actionBar.backIcon.setOnClickListener {
            finish()
        }
        onBackPressedDispatcher.addCallback(this) { handleBackPressed() }
        // Only a FORCE entry for PROTECT hides the back icon; system back still goes to
        // handleBackPressed through the callback above.
        if (mode == PinCodeMode.FORCE && action == HandleMode.PROTECT) {
            binding.actionBar.backIcon.visibility = View.INVISIBLE
        } else {
            binding.actionBar.backIcon.visibility = View.VISIBLE
        }
        // FORCE falls to the empty branch, so its title and cancel text stay as laid out.
        when (mode) {
            PinCodeMode.CREATE -> {
                binding.tvTitle.text = getString(R.string.create_your_passcode)
                binding.tvCancel.visibility = View.VISIBLE
            }
            PinCodeMode.INPUT -> {
                binding.tvTitle.text = getString(R.string.enter_pin_code)
                binding.tvCancel.gone()
            }
            PinCodeMode.CHANGE -> {
                binding.tvTitle.text = getString(R.string.enter_old_pin_code)
                binding.tvCancel.visibility = View.VISIBLE
            }
            else -> {

            }
        }

        digitViews.add(binding.digit1)
        digitViews.add(binding.digit2)
        digitViews.add(binding.digit3)
        digitViews.add(binding.digit4)

        // During confirmation, cancel drops the first entry and returns to the create title;
        // otherwise it closes the screen. appendDigit with an empty string only redraws.
        binding.tvCancel.setOnClickListener {
            if (pinToConfirm.isEmpty()) {
                finish()
            } else {
                pinToConfirm = ""
                appendDigit("")
                binding.tvTitle.text = getString(R.string.create_your_passcode)
            }
        }

        binding.key1.setOnClickListener {
            appendDigit("1")
        }
        binding.key2.setOnClickListener {
            appendDigit("2")
        }
        binding.key3.setOnClickListener {
            appendDigit("3")
        }
        binding.key4.setOnClickListener {
            appendDigit("4")
        }
        binding.key5.setOnClickListener {
            appendDigit("5")
        }
        binding.key6.setOnClickListener {
            appendDigit("6")
        }
        binding.key7.setOnClickListener {
            appendDigit("7")
        }
        binding.key8.setOnClickListener {
            appendDigit("8")
        }
        binding.key9.setOnClickListener {
            appendDigit("9")
        }
        binding.key0.setOnClickListener {
            appendDigit("0")
        }

        // Removes the newest digit and redraws; a press with no digits does nothing.
        binding.keyDelete.setOnClickListener {
            if (enteredDigits.isNotEmpty()) {
                val lastIndex = enteredDigits.lastIndex
                enteredDigits.removeAt(lastIndex)
                appendDigit("")
            }
        }
    }

    private fun appendDigit(digit: String) {
        // A fifth digit is ignored, and an empty string is a request to redraw only.
        if (enteredDigits.size < 4) {
            if (digit.isNotEmpty()) {
                enteredDigits.add(digit)
            }
        }
        // All dots are reset first, then one is filled per entered digit: with two digits, dots
        // one and two are filled and dots three and four are empty.
        binding.apply {
            digit1.background = ContextCompat.getDrawable(this@InputPasscodeActivity, R.drawable.ic_circle_rounded)
            digit2.background = ContextCompat.getDrawable(this@InputPasscodeActivity, R.drawable.ic_circle_rounded)
            digit3.background = ContextCompat.getDrawable(this@InputPasscodeActivity, R.drawable.ic_circle_rounded)
            digit4.background = ContextCompat.getDrawable(this@InputPasscodeActivity, R.drawable.ic_circle_rounded)
        }
        if (enteredDigits.isNotEmpty()) {
            for (i in 0 until enteredDigits.size) {
                digitViews[i].background = ContextCompat.getDrawable(this@InputPasscodeActivity, R.drawable.bg_circle)
                // Index 3 is reached only when all four digits are in, on the loop's last pass, so
                // each full entry is acted on once per call.
                if (i == 3) {
                    if (pinToConfirm.isNotEmpty()) {
                        val pinToCompare = "${enteredDigits[0]}${enteredDigits[1]}${enteredDigits[2]}${enteredDigits[3]}"
                        if (pinToConfirm == pinToCompare) {
                            if (action == HandleMode.PROTECT) {
                                (appSharePrefs as PreferencesStore).passcode = pinToConfirm
                            } else {
                                (appSharePrefs as PreferencesStore).passSecret = pinToConfirm
                            }
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            binding.tvError.visibility = View.VISIBLE
                            clearEntry()
                        }
                    } else {
                        when (mode) {
                            PinCodeMode.CHANGE -> {
                                // CHANGE always checks against passcode, whatever the action; a
                                // match switches to CREATE, so the next two entries set the new
                                // PIN.
                                val passcode = (appSharePrefs as PreferencesStore).passcode
                                val pinToCompare = "${enteredDigits[0]}${enteredDigits[1]}${enteredDigits[2]}${enteredDigits[3]}"
                                if (passcode == pinToCompare) {
                                    binding.tvTitle.text = getString(R.string.enter_pin_code)
                                    binding.tvError.gone()
                                    enteredDigits.clear()
                                    mode = PinCodeMode.CREATE
                                    appendDigit("")
                                } else {
                                    binding.tvError.visibility = View.VISIBLE
                                    clearEntry()
                                }
                            }
                            PinCodeMode.INPUT, PinCodeMode.FORCE -> {
                                // toString turns a null stored value into the text "null", which
                                // four digits never equal. A PROTECT match closes without
                                // setResult, while a SECRET match returns RESULT_OK.
                                if (isPinCorrect(action, HandleMode.PROTECT, (appSharePrefs as PreferencesStore).passcode.toString())) {
                                    finish()
                                } else if (isPinCorrect(action, HandleMode.SECRET, (appSharePrefs as PreferencesStore).passSecret.toString())) {
                                    setResult(RESULT_OK)
                                    finish()
                                } else {
                                    binding.tvError.visibility = View.VISIBLE
                                    clearEntry()
                                }
                            }
                            PinCodeMode.CREATE -> {
                                val pinToCompare = "${enteredDigits[0]}${enteredDigits[1]}${enteredDigits[2]}${enteredDigits[3]}"
                                // The first entry is kept and the dots are cleared for the
                                // confirming entry.
                                pinToConfirm = pinToCompare
                                binding.tvTitle.text = getString(R.string.confirm_your_pin_code)
                                enteredDigits.clear()
                                appendDigit("")
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when both actions are equal and pin equals the four digits joined; for example,
     * SECRET against PROTECT gives false without reading the digits. It reads indexes 0 to 3, so
     * it needs four digits entered.
     */
    private fun isPinCorrect(value: HandleMode, comparedAction: HandleMode, pin: String): Boolean {
        return if (value == comparedAction) {
            if (pin == "${enteredDigits[0]}${enteredDigits[1]}${enteredDigits[2]}${enteredDigits[3]}") true
            else false
        } else false
    }

    private fun clearEntry() {
        // Starts a ScrollCountDownTimer on this activity, then empties the entry and redraws the
        // dots.
        ScrollCountDownTimer(this@InputPasscodeActivity).start()
        enteredDigits.clear()
        appendDigit("")
    }

    fun handleBackPressed() {
        // Leaving is only allowed while no passcode is set.
        val password = (appSharePrefs as PreferencesStore).passcode
        // A null passcode counts as empty, so back then closes the screen.
        if ((password ?: "").isNotEmpty()) {
            return
        }
        finish()
    }
}
