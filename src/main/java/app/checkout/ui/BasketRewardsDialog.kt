/*
 * Shows the basket's rewards in a dialog and reports the one the user confirms. newInstance stores
 * the rewards as a serializable argument and keeps the decorator in a field. onCreateView styles
 * the window, fills the list and preselects the flagged reward. Taps in the list overwrite
 * selectedReward, and the confirm button hands that value to the listener before dismissing.
 * onResume then sizes the window to the screen width less a side margin.
 */
package app.checkout.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.theme.UiDecorator
import com.elnono.tenants.blueowlcoffee.R
import app.payment.BasketModel
import java.io.Serializable

class BasketRewardsDialog : DialogFragment() {

    interface Listener {
        fun onRewardSelected(reward: BasketModel.AwardAssignment?)
    }

    private var listener: Listener? = null

    companion object {
        @JvmStatic
        fun newInstance(rewards: List<BasketModel.AwardAssignment>, uiDecorator: UiDecorator): BasketRewardsDialog {
            val dialog = BasketRewardsDialog()
            val args = Bundle()
            args.putSerializable("rewards", rewards as Serializable)
            dialog.arguments = args
            dialog.uiDecorator = uiDecorator
            return dialog
        }
    }

    private var uiDecorator: UiDecorator? = null
    var selectedReward: BasketModel.AwardAssignment? = null

    /**
     * The list is read from the arguments on every access rather than cached. requireArguments
     * throws if no arguments were set.
     */
    private val rewards: List<BasketModel.AwardAssignment>
        get() = requireArguments().getSerializable("rewards") as List<BasketModel.AwardAssignment>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.let {
            it.window?.let { window ->
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            it.setCanceledOnTouchOutside(isCancelable)
        }
        val view = inflater.inflate(R.layout.dialog_basket_rewards, container)

        uiDecorator?.decorateRoot(view)
        uiDecorator?.decorateTitle(view.findViewById<TextView>(R.id.title))
        view.findViewById<RecyclerView>(R.id.rewardsList)!!.adapter =
            RewardListAdapter(rewards, uiDecorator) {
                selectedReward = it
            }

        // Starts from the first reward flagged as selected, or null when none is. If the user
        // confirms without tapping a row, this value is passed on unchanged.
        selectedReward = rewards.firstOrNull { it.isSelected }
        val confirmButton = view.findViewById<Button>(R.id.confirmButton)!!
        uiDecorator?.decorateButton(confirmButton)
        confirmButton.setOnClickListener { confirmSelection() }
        return view
    }

    override fun onResume() {
        super.onResume()
        // The width is the screen width less 16dp on each side. For example, 1080px at density 2
        // gives 1080 - 64 = 1016px. The height follows the content.
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels - (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                resources.displayMetrics
            ) * 2).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun confirmSelection() {
        // selectedReward may be null, and the listener receives it as is. With no listener set,
        // the dialog just closes.
        listener?.onRewardSelected(selectedReward)
        dismiss()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

}
