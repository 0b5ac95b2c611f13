/*
 * Maps a layout resource id to the binding object for that layout, a layout tag string back to its
 * layout id, and a numeric binding-variable id to its name. getDataBinder switches on the layout
 * id and hands the view and the binding component to the matching binding class, returning null
 * when the id is unknown. getLayoutId is the reverse path: it turns a tag such as
 * "layout/fragment_me_0" into the layout id that getDataBinder then accepts. convertBrIdToString
 * reads a fixed name table by index. None of the three keeps any state between calls, so they can
 * be called in any order.
 */
package android.databinding;

import android.view.View;

/**
 * Maps layout ids and layout tags to their generated bindings.
 */
class DataBinderMapper {
  /**
   * Package-private compile-time constant. Because it is static final with a constant initializer,
   * Java copies its value into any class that reads it, so a change here only reaches those
   * classes once they are recompiled.
   */
  final static int TARGET_MIN_SDK = 17;
  /**
   * The class has no instance fields, so every instance behaves the same and one instance can
   * serve any number of lookups.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for a single root view. Each recognised layout id has exactly one case,
   * and that case's result comes straight from that layout's binding class. The view and the
   * component are passed on exactly as received, with no check here. An id with no case falls out
   * of the switch and gives null, so the caller has to be ready for a null result.
   */
  public  ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java only accepts constant expressions as case labels, so every layout constant used below
    // must be a compile-time constant. If two of them had the same value, the switch would not
    // compile. This switch and the tag switch in getLayoutId each list 88 layouts.
    switch(layoutId) {
                // Most cases use the same pattern, calling the binding class's static bind(view,
                // component) and returning its result unchanged. Adding a layout means adding one
                // case here in that form and one matching tag case in getLayoutId.
                case com.calbero.crmapp.R.layout.activity_accraditation:
                    return com.calbero.crmapp.databinding.ActivityAccraditationBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_add_phone:
                    return com.calbero.crmapp.databinding.ActivityAddPhoneBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_call_account_detail:
                    return com.calbero.crmapp.databinding.ActivityCallAccountDetailBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_call_account_search:
                    return com.calbero.crmapp.databinding.ActivityCallAccountSearchBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_call_account_total:
                    return com.calbero.crmapp.databinding.ActivityCallAccountTotalBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_call_accounting:
                    return com.calbero.crmapp.databinding.ActivityCallAccountingBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_choose_employee:
                    return com.calbero.crmapp.databinding.ActivityChooseEmployeeBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_common_customer_pool:
                    return com.calbero.crmapp.databinding.ActivityCommonCustomerPoolBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_contacts_search:
                    return com.calbero.crmapp.databinding.ActivityContactsSearchBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_contract_detail:
                    return com.calbero.crmapp.databinding.ActivityContractDetailBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_create_customer:
                    return com.calbero.crmapp.databinding.ActivityCreateCustomerBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_customer_detail:
                    return com.calbero.crmapp.databinding.ActivityCustomerDetailBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_customer_flow_detail:
                    return com.calbero.crmapp.databinding.ActivityCustomerFlowDetailBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_customer_list:
                    return com.calbero.crmapp.databinding.ActivityCustomerListBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_customer_search:
                    return com.calbero.crmapp.databinding.ActivityCustomerSearchBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_customer_visit:
                    return com.calbero.crmapp.databinding.ActivityCustomerVisitBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_deal_accraditation:
                    return com.calbero.crmapp.databinding.ActivityDealAccraditationBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_distribution_customer_pool:
                    return com.calbero.crmapp.databinding.ActivityDistributionCustomerPoolBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_hui_customer_service:
                    return com.calbero.crmapp.databinding.ActivityHuiCustomerServiceBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_intention_detail:
                    return com.calbero.crmapp.databinding.ActivityIntentionDetailBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_login:
                    return com.calbero.crmapp.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_marketing:
                    return com.calbero.crmapp.databinding.ActivityMarketingBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_mine_customer_pool:
                    return com.calbero.crmapp.databinding.ActivityMineCustomerPoolBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_orders_detail:
                    return com.calbero.crmapp.databinding.ActivityOrdersDetailBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_person_info:
                    return com.calbero.crmapp.databinding.ActivityPersonInfoBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_report_for_salesman:
                    return com.calbero.crmapp.databinding.ActivityReportForSalesmanBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_sales_detail:
                    return com.calbero.crmapp.databinding.ActivitySalesDetailBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_setting:
                    return com.calbero.crmapp.databinding.ActivitySettingBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_show_picture:
                    return com.calbero.crmapp.databinding.ActivityShowPictureBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.activity_team_customer_pool:
                    return com.calbero.crmapp.databinding.ActivityTeamCustomerPoolBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.filter_customer_list:
                    return com.calbero.crmapp.databinding.FilterCustomerListBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.fragment_contacts:
                    return com.calbero.crmapp.databinding.FragmentContactsBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.fragment_customer_contact_person:
                    return com.calbero.crmapp.databinding.FragmentCustomerContactPersonBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.fragment_customer_info:
                    return com.calbero.crmapp.databinding.FragmentCustomerInfoBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.fragment_following_status:
                    return com.calbero.crmapp.databinding.FragmentFollowingStatusBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.fragment_home:
                    return com.calbero.crmapp.databinding.FragmentHomeBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.fragment_me:
                    return com.calbero.crmapp.databinding.FragmentMeBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.fragment_message:
                    return com.calbero.crmapp.databinding.FragmentMessageBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.fragment_work:
                    return com.calbero.crmapp.databinding.FragmentWorkBinding.bind(view, bindingComponent);
                // layout_contract_info is the only layout in this switch whose binding is built
                // with a constructor that takes a View array rather than through a static bind
                // call. The same layout is the only case handled by the array overload below.
                case com.calbero.crmapp.R.layout.layout_contract_info:
                    // The single root view is wrapped in a one-element array so that this path and
                    // the multi-view overload reach the same constructor. For example, a call with
                    // view V and this layout id builds the binding from the array {V}.
                    return new com.calbero.crmapp.databinding.LayoutContractInfoBinding(bindingComponent, new View[]{view});
                case com.calbero.crmapp.R.layout.layout_drawer_customer_pool_filter:
                    return com.calbero.crmapp.databinding.LayoutDrawerCustomerPoolFilterBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.layout_orders_detail_for_directly:
                    return com.calbero.crmapp.databinding.LayoutOrdersDetailForDirectlyBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.layout_orders_detail_for_joining_trader:
                    return com.calbero.crmapp.databinding.LayoutOrdersDetailForJoiningTraderBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.layout_orders_detail_for_jointly_owned:
                    return com.calbero.crmapp.databinding.LayoutOrdersDetailForJointlyOwnedBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.layout_popup_window_accraditation_list_filter:
                    return com.calbero.crmapp.databinding.LayoutPopupWindowAccraditationListFilterBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.layout_popup_window_call_account_filter:
                    return com.calbero.crmapp.databinding.LayoutPopupWindowCallAccountFilterBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.layout_popup_window_contract_list_filter:
                    return com.calbero.crmapp.databinding.LayoutPopupWindowContractListFilterBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.layout_popup_window_customer_list_filter:
                    return com.calbero.crmapp.databinding.LayoutPopupWindowCustomerListFilterBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.layout_popup_window_orders_list_filter:
                    return com.calbero.crmapp.databinding.LayoutPopupWindowOrdersListFilterBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.layout_popup_window_renewal_list_filter:
                    return com.calbero.crmapp.databinding.LayoutPopupWindowRenewalListFilterBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.layout_search_customer:
                    return com.calbero.crmapp.databinding.LayoutSearchCustomerBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.layout_work_filter_bar:
                    return com.calbero.crmapp.databinding.LayoutWorkFilterBarBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_accraditation_list:
                    return com.calbero.crmapp.databinding.ListItemAccraditationListBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_call_account:
                    return com.calbero.crmapp.databinding.ListItemCallAccountBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_call_summary:
                    return com.calbero.crmapp.databinding.ListItemCallSummaryBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_call_valid:
                    return com.calbero.crmapp.databinding.ListItemCallValidBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_contact:
                    return com.calbero.crmapp.databinding.ListItemContactBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_contacts_detail:
                    return com.calbero.crmapp.databinding.ListItemContactsDetailBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_contract_list:
                    return com.calbero.crmapp.databinding.ListItemContractListBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_customer:
                    return com.calbero.crmapp.databinding.ListItemCustomerBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_customer_flow:
                    return com.calbero.crmapp.databinding.ListItemCustomerFlowBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_customer_flow_record:
                    return com.calbero.crmapp.databinding.ListItemCustomerFlowRecordBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_customer_following:
                    return com.calbero.crmapp.databinding.ListItemCustomerFollowingBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_customer_visit_record:
                    return com.calbero.crmapp.databinding.ListItemCustomerVisitRecordBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_following_status_child:
                    return com.calbero.crmapp.databinding.ListItemFollowingStatusChildBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_intention_detail:
                    return com.calbero.crmapp.databinding.ListItemIntentionDetailBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_intention_summary:
                    return com.calbero.crmapp.databinding.ListItemIntentionSummaryBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_message_business:
                    return com.calbero.crmapp.databinding.ListItemMessageBusinessBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_orders:
                    return com.calbero.crmapp.databinding.ListItemOrdersBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_person_belong_to_choose:
                    return com.calbero.crmapp.databinding.ListItemPersonBelongToChooseBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_reject_reason:
                    return com.calbero.crmapp.databinding.ListItemRejectReasonBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_renewal_customer:
                    return com.calbero.crmapp.databinding.ListItemRenewalCustomerBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_renewed_customer:
                    return com.calbero.crmapp.databinding.ListItemRenewedCustomerBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_report_for_franchisee:
                    return com.calbero.crmapp.databinding.ListItemReportForFranchiseeBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_report_for_manager:
                    return com.calbero.crmapp.databinding.ListItemReportForManagerBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_sales_detail:
                    return com.calbero.crmapp.databinding.ListItemSalesDetailBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_sales_report:
                    return com.calbero.crmapp.databinding.ListItemSalesReportBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.list_item_sales_total:
                    return com.calbero.crmapp.databinding.ListItemSalesTotalBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.pop_common_customer_pool_search_topic:
                    return com.calbero.crmapp.databinding.PopCommonCustomerPoolSearchTopicBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.pop_distribution_customer_pool_search_topic:
                    return com.calbero.crmapp.databinding.PopDistributionCustomerPoolSearchTopicBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.pop_mine_customer_pool_search_topic:
                    return com.calbero.crmapp.databinding.PopMineCustomerPoolSearchTopicBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.pop_sign:
                    return com.calbero.crmapp.databinding.PopSignBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.pop_team_customer_pool_search_topic:
                    return com.calbero.crmapp.databinding.PopTeamCustomerPoolSearchTopicBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.popwindow_home_filter:
                    return com.calbero.crmapp.databinding.PopwindowHomeFilterBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.recycler_item_customer_communal:
                    return com.calbero.crmapp.databinding.RecyclerItemCustomerCommunalBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.recycler_item_customer_distribution:
                    return com.calbero.crmapp.databinding.RecyclerItemCustomerDistributionBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.recycler_item_customer_mine:
                    return com.calbero.crmapp.databinding.RecyclerItemCustomerMineBinding.bind(view, bindingComponent);
                case com.calbero.crmapp.R.layout.recycler_item_customer_team:
                    return com.calbero.crmapp.databinding.RecyclerItemCustomerTeamBinding.bind(view, bindingComponent);
    }
    // Reached for any id without a case, including 0, which getLayoutId returns for an unknown
    // tag. Passing that result straight in here therefore gives null instead of an exception.
    return null;
  }
  /**
   * Overload for a layout whose content arrives as several root views. Only layout_contract_info
   * is handled, and the array is passed to the constructor as given. Any other id, even one the
   * single-view method knows, gives null. A caller that holds a single view should use the other
   * overload instead.
   */
  ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    switch(layoutId) {
                case com.calbero.crmapp.R.layout.layout_contract_info:
                    // The caller's array itself goes into the constructor, with no length or
                    // null-element check made here.
                    return new com.calbero.crmapp.databinding.LayoutContractInfoBinding(bindingComponent, views);
    }
    // Returns null for every layout except the one case above, so a multi-view request for an
    // ordinary layout fails softly rather than throwing.
    return null;
  }
  /**
   * Turns a view tag into a layout resource id, or 0 when the tag is not recognised. Android never
   * uses 0 as a valid resource id, so 0 serves as the "no match" result. Every accepted tag has
   * the form "layout/" + layout name + "_0", and the id returned is the layout constant with that
   * name.
   */
  int getLayoutId(String tag) {
    // Without this guard, calling hashCode on a null tag would throw a NullPointerException. A
    // null tag is treated the same as an unknown one.
    if (tag == null) {
      return 0;
    }
    // The hash is computed once, and the switch jumps straight to at most one candidate case. The
    // lookup therefore costs one hash plus at most one string comparison, however many layouts are
    // listed.
    final int code = tag.hashCode();
    // The hash only narrows the search, and the equals test inside each case decides the match.
    // Two different strings can share a hash, so a tag that lands in a case but has different text
    // breaks out and ends at return 0 instead of returning the wrong layout.
    switch(code) {
      // Every case below has the same three steps: compare the tag with the one literal it owns,
      // return that literal's layout id on a match, and break otherwise. Case labels must be
      // distinct constants, so no two cases can share a label.
      case -2142738829: {
        if(tag.equals("layout/activity_hui_customer_service_0")) {
          return com.calbero.crmapp.R.layout.activity_hui_customer_service;
        }
        // The break leaves the switch after a failed equals, and control goes to the final return
        // 0. No other case is tried, since the hash already ruled the others out.
        break;
      }
      case -1876120069: {
        if(tag.equals("layout/fragment_following_status_0")) {
          return com.calbero.crmapp.R.layout.fragment_following_status;
        }
        break;
      }
      case -1863608465: {
        if(tag.equals("layout/activity_customer_search_0")) {
          return com.calbero.crmapp.R.layout.activity_customer_search;
        }
        break;
      }
      case -1805145630: {
        if(tag.equals("layout/list_item_customer_flow_record_0")) {
          return com.calbero.crmapp.R.layout.list_item_customer_flow_record;
        }
        break;
      }
      case -1771944010: {
        if(tag.equals("layout/fragment_customer_info_0")) {
          return com.calbero.crmapp.R.layout.fragment_customer_info;
        }
        break;
      }
      case -1766264314: {
        if(tag.equals("layout/list_item_call_summary_0")) {
          return com.calbero.crmapp.R.layout.list_item_call_summary;
        }
        break;
      }
      case -1727133035: {
        if(tag.equals("layout/layout_popup_window_accraditation_list_filter_0")) {
          return com.calbero.crmapp.R.layout.layout_popup_window_accraditation_list_filter;
        }
        break;
      }
      case -1718533285: {
        if(tag.equals("layout/layout_work_filter_bar_0")) {
          return com.calbero.crmapp.R.layout.layout_work_filter_bar;
        }
        break;
      }
      case -1707523112: {
        if(tag.equals("layout/activity_customer_detail_0")) {
          return com.calbero.crmapp.R.layout.activity_customer_detail;
        }
        break;
      }
      case -1678623475: {
        if(tag.equals("layout/activity_call_account_total_0")) {
          return com.calbero.crmapp.R.layout.activity_call_account_total;
        }
        break;
      }
      case -1676998221: {
        // Worked example: the tag "layout/fragment_me_0" reaches the case that holds that literal,
        // equals succeeds, and fragment_me's id is returned. A tag such as "layout/fragment_me_1"
        // differs only in the suffix, so it either reaches no case or fails this equals test, and
        // the method returns 0.
        if(tag.equals("layout/fragment_me_0")) {
          return com.calbero.crmapp.R.layout.fragment_me;
        }
        break;
      }
      case -1649923128: {
        if(tag.equals("layout/list_item_accraditation_list_0")) {
          return com.calbero.crmapp.R.layout.list_item_accraditation_list;
        }
        break;
      }
      case -1610692743: {
        if(tag.equals("layout/list_item_message_business_0")) {
          return com.calbero.crmapp.R.layout.list_item_message_business;
        }
        break;
      }
      case -1585405339: {
        if(tag.equals("layout/list_item_sales_detail_0")) {
          return com.calbero.crmapp.R.layout.list_item_sales_detail;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return com.calbero.crmapp.R.layout.activity_setting;
        }
        break;
      }
      case -1385833171: {
        if(tag.equals("layout/list_item_report_for_manager_0")) {
          return com.calbero.crmapp.R.layout.list_item_report_for_manager;
        }
        break;
      }
      case -1294462536: {
        if(tag.equals("layout/activity_show_picture_0")) {
          return com.calbero.crmapp.R.layout.activity_show_picture;
        }
        break;
      }
      case -1271789071: {
        if(tag.equals("layout/activity_orders_detail_0")) {
          return com.calbero.crmapp.R.layout.activity_orders_detail;
        }
        break;
      }
      case -1177146084: {
        if(tag.equals("layout/layout_popup_window_orders_list_filter_0")) {
          return com.calbero.crmapp.R.layout.layout_popup_window_orders_list_filter;
        }
        break;
      }
      case -1131696383: {
        if(tag.equals("layout/layout_orders_detail_for_directly_0")) {
          return com.calbero.crmapp.R.layout.layout_orders_detail_for_directly;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.calbero.crmapp.R.layout.fragment_home;
        }
        break;
      }
      case -1115435740: {
        if(tag.equals("layout/activity_contract_detail_0")) {
          return com.calbero.crmapp.R.layout.activity_contract_detail;
        }
        break;
      }
      case -1111024809: {
        if(tag.equals("layout/layout_popup_window_renewal_list_filter_0")) {
          return com.calbero.crmapp.R.layout.layout_popup_window_renewal_list_filter;
        }
        break;
      }
      case -1093732224: {
        if(tag.equals("layout/activity_intention_detail_0")) {
          return com.calbero.crmapp.R.layout.activity_intention_detail;
        }
        break;
      }
      case -1089439204: {
        if(tag.equals("layout/activity_call_accounting_0")) {
          return com.calbero.crmapp.R.layout.activity_call_accounting;
        }
        break;
      }
      case -1081120930: {
        if(tag.equals("layout/list_item_contacts_detail_0")) {
          return com.calbero.crmapp.R.layout.list_item_contacts_detail;
        }
        break;
      }
      case -1066046207: {
        if(tag.equals("layout/list_item_contact_0")) {
          return com.calbero.crmapp.R.layout.list_item_contact;
        }
        break;
      }
      case -1004354591: {
        if(tag.equals("layout/pop_sign_0")) {
          return com.calbero.crmapp.R.layout.pop_sign;
        }
        break;
      }
      case -928389751: {
        if(tag.equals("layout/layout_popup_window_contract_list_filter_0")) {
          return com.calbero.crmapp.R.layout.layout_popup_window_contract_list_filter;
        }
        break;
      }
      case -887762937: {
        if(tag.equals("layout/activity_create_customer_0")) {
          return com.calbero.crmapp.R.layout.activity_create_customer;
        }
        break;
      }
      case -868948122: {
        if(tag.equals("layout/activity_customer_visit_0")) {
          return com.calbero.crmapp.R.layout.activity_customer_visit;
        }
        break;
      }
      case -847724811: {
        if(tag.equals("layout/activity_report_for_salesman_0")) {
          return com.calbero.crmapp.R.layout.activity_report_for_salesman;
        }
        break;
      }
      case -812167475: {
        if(tag.equals("layout/list_item_call_account_0")) {
          return com.calbero.crmapp.R.layout.list_item_call_account;
        }
        break;
      }
      case -686401940: {
        if(tag.equals("layout/fragment_work_0")) {
          return com.calbero.crmapp.R.layout.fragment_work;
        }
        break;
      }
      case -655500194: {
        if(tag.equals("layout/activity_person_info_0")) {
          return com.calbero.crmapp.R.layout.activity_person_info;
        }
        break;
      }
      case -609975138: {
        if(tag.equals("layout/activity_distribution_customer_pool_0")) {
          return com.calbero.crmapp.R.layout.activity_distribution_customer_pool;
        }
        break;
      }
      case -607360358: {
        if(tag.equals("layout/activity_contacts_search_0")) {
          return com.calbero.crmapp.R.layout.activity_contacts_search;
        }
        break;
      }
      case -569595202: {
        if(tag.equals("layout/list_item_following_status_child_0")) {
          return com.calbero.crmapp.R.layout.list_item_following_status_child;
        }
        break;
      }
      case -493989076: {
        if(tag.equals("layout/pop_common_customer_pool_search_topic_0")) {
          return com.calbero.crmapp.R.layout.pop_common_customer_pool_search_topic;
        }
        break;
      }
      case -485581115: {
        if(tag.equals("layout/list_item_reject_reason_0")) {
          return com.calbero.crmapp.R.layout.list_item_reject_reason;
        }
        break;
      }
      case -442245358: {
        if(tag.equals("layout/list_item_renewed_customer_0")) {
          return com.calbero.crmapp.R.layout.list_item_renewed_customer;
        }
        break;
      }
      case -420692874: {
        if(tag.equals("layout/layout_search_customer_0")) {
          return com.calbero.crmapp.R.layout.layout_search_customer;
        }
        break;
      }
      case -408752929: {
        if(tag.equals("layout/list_item_customer_0")) {
          return com.calbero.crmapp.R.layout.list_item_customer;
        }
        break;
      }
      case -373966873: {
        if(tag.equals("layout/list_item_customer_visit_record_0")) {
          return com.calbero.crmapp.R.layout.list_item_customer_visit_record;
        }
        break;
      }
      case -277193572: {
        if(tag.equals("layout/list_item_call_valid_0")) {
          return com.calbero.crmapp.R.layout.list_item_call_valid;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.calbero.crmapp.R.layout.activity_login;
        }
        break;
      }
      case -178790025: {
        if(tag.equals("layout/activity_team_customer_pool_0")) {
          return com.calbero.crmapp.R.layout.activity_team_customer_pool;
        }
        break;
      }
      case -175764891: {
        if(tag.equals("layout/activity_customer_list_0")) {
          return com.calbero.crmapp.R.layout.activity_customer_list;
        }
        break;
      }
      case -164954610: {
        if(tag.equals("layout/filter_customer_list_0")) {
          return com.calbero.crmapp.R.layout.filter_customer_list;
        }
        break;
      }
      case -162110298: {
        if(tag.equals("layout/list_item_person_belong_to_choose_0")) {
          return com.calbero.crmapp.R.layout.list_item_person_belong_to_choose;
        }
        break;
      }
      case -45548940: {
        if(tag.equals("layout/list_item_intention_summary_0")) {
          return com.calbero.crmapp.R.layout.list_item_intention_summary;
        }
        break;
      }
      case 65295941: {
        if(tag.equals("layout/activity_common_customer_pool_0")) {
          return com.calbero.crmapp.R.layout.activity_common_customer_pool;
        }
        break;
      }
      case 109546432: {
        if(tag.equals("layout/layout_orders_detail_for_joining_trader_0")) {
          return com.calbero.crmapp.R.layout.layout_orders_detail_for_joining_trader;
        }
        break;
      }
      case 207782769: {
        if(tag.equals("layout/recycler_item_customer_communal_0")) {
          return com.calbero.crmapp.R.layout.recycler_item_customer_communal;
        }
        break;
      }
      case 215824644: {
        if(tag.equals("layout/pop_mine_customer_pool_search_topic_0")) {
          return com.calbero.crmapp.R.layout.pop_mine_customer_pool_search_topic;
        }
        break;
      }
      case 411348204: {
        if(tag.equals("layout/activity_marketing_0")) {
          return com.calbero.crmapp.R.layout.activity_marketing;
        }
        break;
      }
      case 503562524: {
        if(tag.equals("layout/fragment_customer_contact_person_0")) {
          return com.calbero.crmapp.R.layout.fragment_customer_contact_person;
        }
        break;
      }
      case 605454165: {
        if(tag.equals("layout/layout_popup_window_customer_list_filter_0")) {
          return com.calbero.crmapp.R.layout.layout_popup_window_customer_list_filter;
        }
        break;
      }
      case 606413328: {
        if(tag.equals("layout/list_item_customer_flow_0")) {
          return com.calbero.crmapp.R.layout.list_item_customer_flow;
        }
        break;
      }
      case 674593140: {
        if(tag.equals("layout/recycler_item_customer_mine_0")) {
          return com.calbero.crmapp.R.layout.recycler_item_customer_mine;
        }
        break;
      }
      case 752902758: {
        if(tag.equals("layout/popwindow_home_filter_0")) {
          return com.calbero.crmapp.R.layout.popwindow_home_filter;
        }
        break;
      }
      case 753803724: {
        if(tag.equals("layout/list_item_contract_list_0")) {
          return com.calbero.crmapp.R.layout.list_item_contract_list;
        }
        break;
      }
      case 840653974: {
        if(tag.equals("layout/activity_add_phone_0")) {
          return com.calbero.crmapp.R.layout.activity_add_phone;
        }
        break;
      }
      case 855880581: {
        if(tag.equals("layout/list_item_intention_detail_0")) {
          return com.calbero.crmapp.R.layout.list_item_intention_detail;
        }
        break;
      }
      case 870923518: {
        if(tag.equals("layout/recycler_item_customer_team_0")) {
          return com.calbero.crmapp.R.layout.recycler_item_customer_team;
        }
        break;
      }
      case 891992816: {
        if(tag.equals("layout/layout_popup_window_call_account_filter_0")) {
          return com.calbero.crmapp.R.layout.layout_popup_window_call_account_filter;
        }
        break;
      }
      case 906764233: {
        if(tag.equals("layout/layout_drawer_customer_pool_filter_0")) {
          return com.calbero.crmapp.R.layout.layout_drawer_customer_pool_filter;
        }
        break;
      }
      case 1016306912: {
        if(tag.equals("layout/activity_sales_detail_0")) {
          return com.calbero.crmapp.R.layout.activity_sales_detail;
        }
        break;
      }
      case 1039035251: {
        if(tag.equals("layout/pop_distribution_customer_pool_search_topic_0")) {
          return com.calbero.crmapp.R.layout.pop_distribution_customer_pool_search_topic;
        }
        break;
      }
      case 1058966186: {
        if(tag.equals("layout/list_item_report_for_franchisee_0")) {
          return com.calbero.crmapp.R.layout.list_item_report_for_franchisee;
        }
        break;
      }
      case 1106689009: {
        if(tag.equals("layout/list_item_customer_following_0")) {
          return com.calbero.crmapp.R.layout.list_item_customer_following;
        }
        break;
      }
      case 1171390076: {
        if(tag.equals("layout/activity_accraditation_0")) {
          return com.calbero.crmapp.R.layout.activity_accraditation;
        }
        break;
      }
      case 1237791368: {
        if(tag.equals("layout/list_item_sales_report_0")) {
          return com.calbero.crmapp.R.layout.list_item_sales_report;
        }
        break;
      }
      case 1240822593: {
        if(tag.equals("layout/activity_call_account_search_0")) {
          return com.calbero.crmapp.R.layout.activity_call_account_search;
        }
        break;
      }
      case 1261609518: {
        if(tag.equals("layout/fragment_contacts_0")) {
          return com.calbero.crmapp.R.layout.fragment_contacts;
        }
        break;
      }
      case 1286477677: {
        if(tag.equals("layout/activity_mine_customer_pool_0")) {
          return com.calbero.crmapp.R.layout.activity_mine_customer_pool;
        }
        break;
      }
      case 1372995292: {
        if(tag.equals("layout/activity_choose_employee_0")) {
          return com.calbero.crmapp.R.layout.activity_choose_employee;
        }
        break;
      }
      case 1385533242: {
        if(tag.equals("layout/pop_team_customer_pool_search_topic_0")) {
          return com.calbero.crmapp.R.layout.pop_team_customer_pool_search_topic;
        }
        break;
      }
      case 1396907946: {
        if(tag.equals("layout/activity_call_account_detail_0")) {
          return com.calbero.crmapp.R.layout.activity_call_account_detail;
        }
        break;
      }
      case 1449266964: {
        if(tag.equals("layout/layout_orders_detail_for_jointly_owned_0")) {
          return com.calbero.crmapp.R.layout.layout_orders_detail_for_jointly_owned;
        }
        break;
      }
      case 1505665486: {
        if(tag.equals("layout/fragment_message_0")) {
          return com.calbero.crmapp.R.layout.fragment_message;
        }
        break;
      }
      // The tag for layout_contract_info is resolved like every other tag. Which getDataBinder
      // overload the resulting id is then given to depends only on whether the caller holds one
      // view or several.
      case 1538385436: {
        if(tag.equals("layout/layout_contract_info_0")) {
          return com.calbero.crmapp.R.layout.layout_contract_info;
        }
        break;
      }
      case 1628839462: {
        if(tag.equals("layout/list_item_orders_0")) {
          return com.calbero.crmapp.R.layout.list_item_orders;
        }
        break;
      }
      case 1764028422: {
        if(tag.equals("layout/list_item_renewal_customer_0")) {
          return com.calbero.crmapp.R.layout.list_item_renewal_customer;
        }
        break;
      }
      case 1827403506: {
        if(tag.equals("layout/list_item_sales_total_0")) {
          return com.calbero.crmapp.R.layout.list_item_sales_total;
        }
        break;
      }
      case 1941344671: {
        if(tag.equals("layout/activity_deal_accraditation_0")) {
          return com.calbero.crmapp.R.layout.activity_deal_accraditation;
        }
        break;
      }
      case 2076945253: {
        if(tag.equals("layout/recycler_item_customer_distribution_0")) {
          return com.calbero.crmapp.R.layout.recycler_item_customer_distribution;
        }
        break;
      }
      case 2091558237: {
        if(tag.equals("layout/activity_customer_flow_detail_0")) {
          return com.calbero.crmapp.R.layout.activity_customer_flow_detail;
        }
        break;
      }
    }
    // Covers a tag whose hash matches no case and one whose hash matches but whose text does not.
    // Both end as 0, the same result as a null tag.
    return 0;
  }
  /**
   * Returns the name stored for a binding-variable id, or null when the id is outside the table.
   * The id is used directly as an array index, so the name depends only on the entry's position in
   * sKeys. For example, id 0 gives "_all", id 9 gives "data" and id 15 gives "reportData".
   */
  String convertBrIdToString(int id) {
    // Checking both bounds keeps the array access below from throwing
    // ArrayIndexOutOfBoundsException. The table holds 16 names, so valid ids run from 0 to 15. An
    // id of -1 or 16 gives null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // No copy is made, so the caller receives the same String object that the table holds.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Holder class for the name table. Java only initialises a nested class the first time one of
   * its static members is used, so the array is built on the first call to convertBrIdToString and
   * not when DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * An entry's position is its id, so inserting, removing or reordering an entry changes the
     * name returned for every id after it. The names appear in ascending character order, with
     * "_all" first. Lookup is by index only and names are never compared, so "onClick" and
     * "onclick" stay two separate entries with their own ids, 12 and 14.
     */
    static String[] sKeys = new String[]{
            "_all"
            ,"businessData"
            ,"clickCustomerService"
            ,"clickFinancial"
            ,"clickInformation"
            ,"clickRenewal"
            ,"clickSales"
            ,"clickSalesFunnel"
            ,"clickSetting"
            ,"data"
            ,"displayMetrics"
            ,"maxWidthInPix"
            ,"onClick"
            ,"onContractClick"
            ,"onclick"
            ,"reportData"};
  }
}
