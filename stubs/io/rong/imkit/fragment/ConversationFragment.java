// Stand-in for RongIM customer-service chat (io.rong, not served by any registry): only the members this app calls.
package io.rong.imkit.fragment;

import androidx.fragment.app.Fragment;

/**
 * The conversation screen. Without a chat server there is no conversation to show, so it is empty.
 */
public class ConversationFragment extends Fragment {

    /**
     * Returns whether the fragment used the back press itself; it has nothing to close.
     */
    public boolean onBackPressed() {
        return false;
    }
}
