package com.ld.cupidlove.activity.share;

/**
 * The invitation screen of a user with a node (GameTaskDialog opens it when the user's nodeId is
 * not 0). It is MyAngelActivitys with that "NODE_ID": the shared link then carries the node
 * title built from the user's nickname and the cached invitee amount (ShareClickListener).
 */
public class MyAngelActivity extends MyAngelActivitys {
}
