/*
 * Builds a string-keyed lookup of ContractEntry objects from the contract configuration and caches
 * it in static fields that all callers share. loadAll indexes the detail list by id, then turns
 * each contract and its sub-contracts into entries through expandItem. getLoaded reloads only
 * while the cache is null or empty, getActive swaps in a shared empty map when nothing loaded, and
 * find reads from that result by key.
 */
package app.coupon;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.ConfigManager;
import contract.ContractConfig;
import contract.ContractDetail;
import contract.ContractInfo;
import contract.SubContract;
import model.ContractEntry;

public class ContractCache {

    /**
     * Set only by a loadAll call that reaches the contract loop; its early returns leave the
     * previous value in place.
     */
    public static Map<String, ContractEntry> loadedMap;

    public static Map<String, ContractEntry> activeMap;

    /**
     * Shared instance that getActive returns instead of null or an empty load, so callers always
     * get a non-null map.
     */
    public static Map<String, ContractEntry> emptyMap = new HashMap<>();

    /**
     * Returns a fresh empty map if either the detail list or the contract list is null or empty.
     * When two contracts produce the same key, putAll lets the later one replace the earlier.
     */
    public static Map<String, ContractEntry> loadAll(){
        Map<String, ContractEntry> ret = new HashMap<>();
        Map<Integer, ContractDetail> contractDetailMap = new HashMap<>();
        ContractConfig config = ConfigManager.getContractConfig();
        List<ContractDetail> items = config.getDetailList();
        if(items == null || items.size() == 0){
            return ret;
        }
        // With duplicate ids in the detail list, the last detail wins.
        for (ContractDetail item : items){
            contractDetailMap.put(item.getId(), item);
        }

        List<ContractInfo> contracts = config.getContractList();
        if(contracts == null || contracts.size() == 0){
            return ret;
        }

        for (ContractInfo item: contracts){
            ret.putAll(expandItem(contractDetailMap, item));
        }
        loadedMap = ret;
        return ret;
    }

    public static Map<String, ContractEntry> getLoaded(){
        // An empty result counts as not loaded, so an empty configuration triggers a full reload
        // on every call.
        if(loadedMap == null || loadedMap.size() == 0){
            loadedMap = loadAll();
        }
        return loadedMap;
    }

    public static Map<String, ContractEntry> getActive(){
        activeMap = getLoaded();
        if(activeMap == null || activeMap.size() <= 0){
            activeMap = emptyMap;
        }
        return activeMap;
    }

    /**
     * The outer entry takes its title and description from the detail whose id equals the contract
     * id, or "" when there is none. Each sub entry looks up its own id but inherits category,
     * extra and status from the parent, and its parentCode is the parent's code. Example: contract
     * code X with one sub code Y yields two entries, both with parentCode X.
     */
    public static Map<String, ContractEntry> expandItem(Map<Integer, ContractDetail> contractDetailMap, ContractInfo item){
        Map<String, ContractEntry> ret = new HashMap<>();
        // check null
        if(contractDetailMap == null || item == null){
            return ret;
        }

        ContractEntry outer = new ContractEntry();
        outer.setId(item.getId());
        ContractDetail actItem = contractDetailMap.get(item.getId());
        outer.setTitle((actItem != null) ? actItem.getTitle() : "");
        outer.setDescription((actItem != null) ? actItem.getDescription() : "");
        outer.setCategory(item.getCategory());
        outer.setSourceCategory(outer.getCategory());
        outer.setCode(item.getCode());
        outer.setParentCode(item.getCode());
        outer.setExtra(item.getExtra());
        outer.setStatus(item.getStatus());

        // If a sub entry produces the same key, it replaces this outer entry.
        ret.put(outer.getKey(), outer);

        List<SubContract> subContracts = item.getSubContracts();

        if(subContracts != null && subContracts.size() > 0){
            for (SubContract subItem: subContracts){
                ContractEntry inner = new ContractEntry();
                inner.setId(subItem.getId());
                ContractDetail subContract = contractDetailMap.get(subItem.getId());
                inner.setTitle((subContract != null) ? subContract.getTitle() : "");
                inner.setDescription((subContract != null) ? subContract.getDescription() : "");
                inner.setCategory(item.getCategory());
                inner.setSourceCategory(inner.getCategory());
                inner.setCode(subItem.getCode());
                inner.setParentCode(item.getCode());
                inner.setExtra(item.getExtra());
                inner.setStatus(item.getStatus());

                ret.put(inner.getKey(), inner);
            }
        }

        return ret;
    }

    /**
     * Returns null for a null or empty id or when no entry matches; the first call may trigger
     * loading.
     */
    public static ContractEntry find(String id){
        if(TextUtils.isEmpty(id)){
            return null;
        }
        Map<String, ContractEntry> inventory = getActive();
        if(inventory != null && inventory.size() > 0 ){
            return inventory.get(id);
        }

        return null;
    }
}
