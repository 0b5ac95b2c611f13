/*
 * Handles JPush broadcasts by switching on the intent action, and only two of those actions do
 * more than log. When a notification arrives, receivingNotification parses the
 * "cn.jpush.android.EXTRA" JSON and posts a system notification. Tapping it sends a
 * NOTIFICATION_OPENED broadcast back to this app, carrying the same bundle. That broadcast comes
 * back into onReceive, and openNotification parses the same JSON again. It either hands sceneType
 * and ywId to SplashActivity or lets turnToPage pick a screen by sceneType.
 */
package com.calbero.crmapp.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle

import com.google.gson.Gson
import com.calbero.android.library.application.ActivityCollector
import com.calbero.android.library.util.LogUtils
import com.calbero.crmapp.R
import com.calbero.crmapp.filter.enums.ContractStatus
import com.calbero.crmapp.message.business.accraditation.AccraditarionMsgActivity
import com.calbero.crmapp.message.salesreport.SalesReportActivity
import com.calbero.crmapp.splash.SplashActivity
import com.calbero.crmapp.workspace.accraditation.AccraditationActivity
import com.calbero.crmapp.workspace.contract.contractdetail.ContractDetailActivity

/**
 * JPush 推送广播接收者
 */
class CrmPushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val bundle = intent.extras
        LogUtils.d("onReceive - ${intent.action}")

        when (intent.action) {
            "cn.jpush.android.intent.REGISTRATION" -> {
                //接收Registration Id
                val regId = bundle.getString("cn.jpush.android.REGISTRATION_ID")!!
                LogUtils.d("接收Registration Id : $regId")
            }
            "cn.jpush.android.intent.MESSAGE_RECEIVED" -> {
                //接收自定义消息
                LogUtils.d("接收到推送下来的自定义消息: ${bundle.getString("cn.jpush.android.MESSAGE")!!}")
            }
            "cn.jpush.android.intent.NOTIFICATION_RECEIVED" -> {
                //接收通知
                LogUtils.d("接收到推送下来的通知 ---> ${bundle.getString("cn.jpush.android.EXTRA")}")
                // A received notification is shown by this receiver itself, built from the EXTRA
                // JSON rather than the notification's own title and text.
                receivingNotification(context, bundle)
            }
            "cn.jpush.android.intent.NOTIFICATION_OPENED" -> {
                //用户点击通知
                LogUtils.d("用户点击打开了通知 ---> ${bundle.getString("cn.jpush.android.EXTRA")}")
                // This branch is also reached by the PendingIntent that receivingNotification
                // attaches to its own notification.
                openNotification(context, bundle)
            }
            "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK" -> {
                //用户收到到RICH PUSH CALLBACK
                LogUtils.d(" 用户收到到RICH PUSH CALLBACK: ${bundle.getString("cn.jpush.android.EXTRA")!!}")
            }
            "cn.jpush.android.intent.CONNECTION" -> {
                //长连接状态
                val connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false)
                LogUtils.d(intent.action + " connected state change to " + connected)
            }
            else -> LogUtils.d(" Unhandled intent - " + intent.action)
        }
    }

    private fun receivingNotification(context: Context, bundle: Bundle) {
        // 通知ID
        val notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID")
        val extraJson = bundle.getString("cn.jpush.android.EXTRA")
        @Suppress("UNCHECKED_CAST")
        val extraMap = Gson().fromJson(extraJson, Map::class.java) as Map<String, String>
        LogUtils.d("notificationId: $notificationId, msg ---> $extraJson")

        // isNullOrEmpty covers both a missing key and an empty string. For example, {"alert":"new
        // contract"} gets app_name as its title.
        val notifyTitle = if (extraMap["title"].isNullOrEmpty()) {
            context.getString(R.string.app_name)
        } else {
            extraMap["title"]
        }
        val msg = extraMap["alert"]
        val largeBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The action and package aim the tap back at this receiver, and putExtras copies the whole
        // bundle. As a result, openNotification finds the same EXTRA JSON.
        val notifyIntent = Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
        notifyIntent.setPackage(context.packageName)
        notifyIntent.putExtras(bundle)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification
        // and replaces its extras with the latest bundle.
        val broadcast = PendingIntent.getBroadcast(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        // The fixed id 10 is used instead of notificationId, so each new notification replaces the
        // one shown before, which matches the shared PendingIntent above.
        notificationManager.notify(
            10,
            Notification.Builder(context).setLargeIcon(largeBitmap)
                .setSmallIcon(R.drawable.icon_app_statusbar)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(notifyTitle)
                .setContentText(msg)
                .setContentIntent(broadcast)
                .setAutoCancel(true)
                .build()
        )
    }

    /**
     * 用户点击打开通知响应该事件，根据点击不同的通知跳转到不同的界面
     */
    private fun openNotification(context: Context, bundle: Bundle) {
        // The bundle here is either JPush's own or the copy put into the tap intent in
        // receivingNotification.
        val extraJson = bundle.getString("cn.jpush.android.EXTRA")
        @Suppress("UNCHECKED_CAST")
        val extraMap = Gson().fromJson(extraJson, Map::class.java) as Map<String, String>

        // When ActivityCollector has no current activity, sceneType and ywId are passed on to
        // SplashActivity with is_from_push set instead of opening a target page directly.
        if (ActivityCollector.getCurActivity() == null) {
            //若当前app没有界面，启动SplashActivity，并传递sceneType和ywId
            LogUtils.d("当前APP不在后台运行")
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra("is_from_push", true)
            intent.putExtra("sceneType", extraMap["sceneType"])
            intent.putExtra("ywId", extraMap["ywId"])
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver
            // Context, not from an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else {
            //否则根据点击不同的通知跳转到不同的页面不同的界面
            LogUtils.d("当前App在后台运行")
            turnToPage(context, extraMap)
        }
    }

    /**
     * 点击通知后转到不同页面
     * @param extraMap 推送消息附带参数
     */
    private fun turnToPage(context: Context, extraMap: Map<String, String>) {
        // sceneType is matched against the SceneType string constants. A missing key, or a refund
        // type such as "87", falls through to else. Example: "82" opens ContractDetailActivity
        // with status INIT.
        when (extraMap["sceneType"]) {
            SCENE_TYPE_SUBMIT_CONTRACT_FOR_SIGN -> {
                //结构流程提交合同后待签，跳转到合同详情
                val intent = Intent(context, ContractDetailActivity::class.java)
                // In the contract branches ywId is passed under the key "id".
                intent.putExtra("id", extraMap["ywId"])
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            SCENE_TYPE_SUBMIT_CONTRACT_APPROVAL -> {
                //工作台合同审批消息
                val intent = Intent(context, AccraditationActivity::class.java)
                intent.putExtra("id", extraMap["ywId"])
                // The approval page is told to show the APPROVING status.
                intent.putExtra("status", ContractStatus.APPROVING.value)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            // Review ("75") and rejection ("76") open the same detail page, with no status extra.
            SCENE_TYPE_APPROVE, SCENE_TYPE_APPROVAL_TO_DISMISS -> {
                //直接跳转到合同详情界面
                val intent = Intent(context, ContractDetailActivity::class.java)
                intent.putExtra("id", extraMap["ywId"])
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            SCENE_TYPE_SIGN -> {
                //结构流程 合同签收通知，跳转到合同详情，与SCENE_TYPE_SUBMIT_CONTRACT_FOR_SIGN不同，要传递的参数又为ContractStatus.INIT
                val intent = Intent(context, ContractDetailActivity::class.java)
                intent.putExtra("id", extraMap["ywId"])
                // Unlike the "73" branch, which sends no status, this branch passes INIT.
                intent.putExtra("status", ContractStatus.INIT.value)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            SCENE_TYPE_DAILY_REPORT -> {
                val intent = Intent(context, SalesReportActivity::class.java)
                intent.putExtra("is_from_push", true)
                // For the daily report, ywId is passed as "date", together with is_from_push.
                intent.putExtra("date", extraMap["ywId"])
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            else -> {
                //其余的打开AccraditarionMsgActivity
                val intent = Intent(context, AccraditarionMsgActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

}
