/*
 * Converts a protocol group list into page model objects. buildResult maps each group through
 * buildGroup, which maps each item through buildItem, stamping it with its index and group id.
 * Null or empty input yields empty model objects rather than null.
 */
package app.page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pagemodel.ActionInfo;
import pagemodel.PageGroup;
import pagemodel.PageResponse;

import pagerequest.RequestContext;

import pageproto.ResponseGroup;
import pageproto.ResponseGroupList;
import pageproto.ResponseItem;

public class ResponseMapper {
    public static PageResponse buildResult(RequestContext req, ResponseGroupList rList) {
        PageResponse pr = new PageResponse();
        // Null or groupless input returns a response whose group map was never set.
        if (rList == null) {
            return pr;
        }
        if (rList.getGroupCount() <= 0) {
            return pr;
        }
        List<ResponseGroup> rl = rList.getGroupList();
        Map<String, PageGroup> groupList = new HashMap<>();
        for (ResponseGroup r : rl) {
            PageGroup pg = ResponseMapper.buildGroup(req, r);
            // Groups are keyed by group id, so a repeated id keeps only the last group.
            groupList.put(r.getGroupId(), pg);
        }
        pr.setGroupMap(groupList);
        return pr;
    }

    public static ActionInfo buildItem(RequestContext req, int position, ResponseItem ri, String groupId) {
        ActionInfo ai = new ActionInfo();
        // A null item returns a default ActionInfo without position or group id.
        if (ri == null) {
            return ai;
        }
        ai.setPosition(position);
        ai.setIcon(ri.getIcon());
        ai.setName(ri.getName());
        ai.setTitle(ri.getTitle());
        ai.setDeeplink(ri.getDeeplink());
        ai.setUrl(ri.getUrl());
        ai.setType(ri.getType());
        ai.setEndTime(ri.getEndTime());
        ai.setStartTime(ri.getStartTime());
        ai.setPriority(ri.getPriority());
        ai.setId(ri.getId());
        ai.setTag(ri.getTag());
        ai.setExtra(ri.getExtra());
        ai.setSubTitle(ri.getSubTitle());
        ai.setPackageName(ri.getPackageName());
        ai.setDescription(ri.getDescription());
        ai.setBadge(ri.getBadge());
        ai.setGroupId(groupId);
        return ai;
    }

    public static PageGroup buildGroup(RequestContext req, ResponseGroup r) {
        PageGroup pg = new PageGroup();
        if (r == null) {
            return pg;
        }
        pg.setGroupId(r.getGroupId());
        int count = r.getItemCount();
        // getItemCount must not exceed the size of getItemList, or get throws during the loop.
        ArrayList<ActionInfo> al = new ArrayList<>(count);
        if (count <= 0) {
            pg.setItems(al);
            return pg;
        }
        List<ResponseItem> rl = r.getItemList();
        // Positions are counted per group, so the third item of any group gets position 2.
        for (int i = 0; i < count; i++) {
            ActionInfo ai = buildItem(req, i, rl.get(i), r.getGroupId());
            al.add(ai);
        }
        pg.setItems(al);
        return pg;
    }
}
