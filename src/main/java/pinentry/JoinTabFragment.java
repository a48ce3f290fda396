/*
 * Inflates the PIN form, takes its styling and its presenter from the parent fragment, and on Done
 * sends the trimmed PIN to that presenter's joinTabById. The binding exists only from onCreateView
 * to onDestroyView.
 */
package pinentry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.tabs.starttab.OpenOrJoinTabFragment;
import app.ui.binding.JoinTabBinding;

/**
 * The PIN entry of joining a tab, shown inside OpenOrJoinTabFragment: the PIN goes to that
 * screen's presenter, which joins the tab.
 */
public final class JoinTabFragment extends Fragment {
    public static final Companion companion = new Companion();

    public JoinTabBinding binding;

    public final String getScreenName() {
        return "join_tab";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = JoinTabBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent must be an OpenOrJoinTabFragment, because any other parent fails this cast
        // when the view is created.
        OpenOrJoinTabFragment host = (OpenOrJoinTabFragment) getParentFragment();
        host.getUiDecorator().styleFabBackground(binding.doneButton);
        host.getUiDecorator().styleEditText(binding.pinEditText);
        // The PIN is trimmed on each tap, so " 1234 " is sent as "1234".
        binding.doneButton.setOnClickListener(v ->
                host.getPresenter().joinTabById(String.valueOf(binding.pinEditText.getText()).trim()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the fragment holds no views between onDestroyView and a later
        // onCreateView.
        binding = null;
    }

    public static final class Companion {
        public final JoinTabFragment newInstance() {
            return new JoinTabFragment();
        }
    }
}
